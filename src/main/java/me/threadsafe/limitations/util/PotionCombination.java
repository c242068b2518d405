/*
 * Simulates the effect of one brewing ingredient on a potion by mutating a wrapped Bukkit Potion
 * in place; getPotion then returns the result. The wrapped potion is either fresh water, read from
 * a potion item, or a given Potion object. A water potion whose damage value is 16 takes a base
 * type from its ingredient. Other types can be extended by redstone, raised to level 2 by
 * glowstone dust, or converted by a fermented spider eye. Ingredients the code does not match
 * leave the potion unchanged.
 */
package me.threadsafe.limitations.util;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class PotionCombination
{
    /**
     * Each ingredient is compared by material against these constants.
     */
    private static final Material EXTEND = Material.REDSTONE;
    private static final Material UPGRADE = Material.GLOWSTONE_DUST;
    private static final Material REGEN = Material.GHAST_TEAR;
    private static final Material SPEED = Material.SUGAR;
    private static final Material FIRE_RES = Material.MAGMA_CREAM;
    private static final Material POISON = Material.SPIDER_EYE;
    private static final Material INSTANT_HEAL = Material.SPECKLED_MELON;
    private static final Material NIGHT_VISION = Material.GOLDEN_CARROT;
    private static final Material STRENGTH = Material.BLAZE_POWDER;
    private static final Material WATER_BREATHING = Material.RAW_FISH;

    /**
     * Changed in place by apply; the Potion-taking constructor stores the caller's own object, so
     * the caller sees those changes.
     */
    private final Potion potion;

    public PotionCombination()
    {
        potion = new Potion(PotionType.WATER);
    }
    
    @SuppressWarnings("deprecation")
    public PotionCombination(ItemStack item)
    {
        if (item == null)
            throw new IllegalArgumentException("item cannot be null");
        // Only POTION items are accepted; anything else fails immediately rather than producing a
        // wrong Potion.
        if (item.getType() != Material.POTION)
            throw new IllegalArgumentException("item must be of type POTION");

        potion = Potion.fromItemStack(item);
    }

    public PotionCombination(Potion potion)
    {
        if (potion == null)
            throw new IllegalArgumentException("potion cannot be null");

        this.potion = potion;
    }

    public void apply(ItemStack ingredient)
    {
        // A missing ingredient leaves the potion unchanged.
        if (ingredient == null)
            return;
        Material t = ingredient.getType();
        PotionType type = potion.getType();
        // A potion with no type is treated as water.
        if (type == null)
            type = PotionType.WATER;
        short data = potion.toDamageValue();
        if (type == PotionType.WATER)
        {
            // Only when the damage value is exactly 16 does a base ingredient set a type; any
            // other water value is left as is.
            if (data == 16)
            {
                // Each ingredient maps to one type; here a fermented spider eye gives weakness,
                // and an unlisted ingredient changes nothing.
                if (t.equals(REGEN))
                    potion.setType(PotionType.REGEN);
                else
                if (t.equals(SPEED))
                    potion.setType(PotionType.SPEED);
                else
                if (t.equals(FIRE_RES))
                    potion.setType(PotionType.FIRE_RESISTANCE);
                else
                if (t.equals(POISON))
                    potion.setType(PotionType.POISON);
                else
                if (t.equals(INSTANT_HEAL))
                    potion.setType(PotionType.INSTANT_HEAL);
                else
                if (t.equals(NIGHT_VISION))
                    potion.setType(PotionType.NIGHT_VISION);
                else
                if (t.equals(STRENGTH))
                    potion.setType(PotionType.STRENGTH);
                else
                if (t.equals(WATER_BREATHING))
                    potion.setType(PotionType.WATER_BREATHING);
                else
                if (t.equals(Material.FERMENTED_SPIDER_EYE))
                    potion.setType(PotionType.WEAKNESS);
            }
        }
        else
        {
            if (t == EXTEND)
            {
                // Instant types such as instant healing ignore redstone.
                if (!type.isInstant())
                    potion.setHasExtendedDuration(true);
            }
            else
            if (t == UPGRADE)
            {
                // Types whose maximum level is 1 ignore glowstone; any other type is set to level
                // 2, whatever its current level.
                if (type.getMaxLevel() > 1)
                    potion.setLevel(2);
            }
            else
            if (t == Material.FERMENTED_SPIDER_EYE)
            {
                // Fermented spider eye turns speed into slowness, poison or healing into harming,
                // strength into weakness and night vision into invisibility; any other type is
                // unchanged.
                if (type == PotionType.SPEED)
                    potion.setType(PotionType.SLOWNESS);
                else
                if (type == PotionType.POISON || type == PotionType.INSTANT_HEAL)
                    potion.setType(PotionType.INSTANT_DAMAGE);
                else
                if (type == PotionType.STRENGTH)
                    potion.setType(PotionType.WEAKNESS);
                else
                if (type == PotionType.NIGHT_VISION)
                    potion.setType(PotionType.INVISIBILITY);
            }
        }
    }

    /**
     * Returns the same mutable instance that apply changed, not a copy.
     */
    public Potion getPotion()
    {
        return potion;
    }
}

/*
 * Blocks potions that the configuration disallows at each point of use: when a splash lands, when
 * a player throws one, when one is drunk, and when one would be brewed. Each handler rebuilds a
 * Bukkit Potion from the item and asks isPotionValid, which defers to the PotionData the
 * configuration holds for that type. Brewing is checked ahead of time: each non-water potion in
 * the stand is run through a PotionCombination with the current ingredient. At the first
 * disallowed result, the brew is stopped and the ingredient is ejected.
 */
package me.threadsafe.limitations.listener;

import me.threadsafe.limitations.Limitations;
import me.threadsafe.limitations.config.LimitConfiguration;
import me.threadsafe.limitations.util.PotionCombination;
import me.threadsafe.limitations.util.PotionData;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.BrewingStand;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.BrewEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.BrewerInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

/**
 * Listens for potion events.
 *
 */
public class PotionListener implements Listener {

    /**
     * Fetched when the listener is built, so the plugin's configuration must already be loaded.
     */
    private final LimitConfiguration configuration = Limitations.getInstance().getConfiguration();

    @EventHandler
    public void onPotionSplash(PotionSplashEvent e) {
        ThrownPotion potion = e.getPotion();
        ItemStack item = potion.getItem();
        Potion pot = Potion.fromItemStack(item);
        if (!isPotionValid(pot)) {
            // The thrown entity is removed as well as the event cancelled, so the potion neither
            // applies nor lingers.
            potion.remove();
            e.setCancelled(true);
        }
    }
    
    @EventHandler
    public void onProjectileLaunch(ProjectileLaunchEvent e) {
        if (e.getEntity() instanceof ThrownPotion) {
            ThrownPotion potion = (ThrownPotion) e.getEntity();
            // Only potions thrown by players are checked at launch; other throwers are left to the
            // splash check.
            if (potion.getShooter() instanceof Player) {
                Player p = (Player) potion.getShooter();
                ItemStack item = potion.getItem();
                Potion pot = Potion.fromItemStack(item);
                if (!isPotionValid(pot)) {
                    potion.remove();
                    e.setCancelled(true);
                    p.sendMessage(ChatColor.RED + "You are unable to use this potion.");
                }
            }
        }
    }

    @EventHandler
    public void onPlayerConsume(PlayerItemConsumeEvent e) {
        Player p = e.getPlayer();
        ItemStack item = e.getItem();

        // Other consumables are ignored, since only potion items can be read as a Potion here.
        if (item.getType() != Material.POTION) {
            return;
        }
        Potion pot = Potion.fromItemStack(item);
        if (!isPotionValid(pot)) {
            e.setCancelled(true);
            p.sendMessage(ChatColor.RED + "You are unable to use this potion.");
        }
    }

    @EventHandler
    public void onBrew(BrewEvent e) {
        BrewerInventory inv = e.getContents();
        BrewingStand stand = inv.getHolder();
        ItemStack ingredient = inv.getIngredient();
        if (ingredient == null) {
            return;
        }
        // Only slots holding POTION items are considered, so the ingredient slot and empty slots
        // are passed over.
        for (ItemStack item : inv.getContents()) {
            if (item != null && item.getType().equals(Material.POTION)) {
                Potion pot = Potion.fromItemStack(item);
                // Water-type potions are not simulated; only existing effect potions are tested
                // against the ingredient.
                if (pot.getType() != PotionType.WATER) {
                    PotionCombination combination = new PotionCombination(pot);
                    combination.apply(ingredient);
                    Potion potion = combination.getPotion();
                    if (!isPotionValid(potion)) {
                        // Resetting the timer, cancelling, dropping the ingredient at the stand
                        // and clearing its slot together stop this brew from starting again with
                        // the same ingredient.
                        stand.setBrewingTime(0);
                        e.setCancelled(true);
                        stand.getWorld().dropItemNaturally(stand.getLocation(), ingredient);
                        inv.setIngredient(null);
                        return;
                    }
                }
            }
        }
    }

    private boolean isPotionValid(Potion pot) {
        PotionType type = pot.getType();
        // Potions with no type and water potions are always allowed; every other type is judged by
        // its PotionData.
        if (type == null || type == PotionType.WATER) {
            return true;
        }
        PotionData potionData = configuration.getPotionData(type);
        return potionData.isValid(pot);
    }
}

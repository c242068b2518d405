/*
 * Caps enchantment levels on items against per-enchantment maximums from the plugin's shared
 * configuration. Enchanting-table offers are trimmed before they are applied. Merchant inventory
 * contents are capped whenever they are clicked, and an anvil result is checked when it is taken.
 * Death drops and fished items are capped in place. fix lowers any over-limit level to the
 * configured maximum, or strips the enchantment when that maximum is 0, while fixNewEnchantments
 * also holds anvil results to the levels the base item already had.
 */
package me.threadsafe.limitations.listener;

import java.util.Iterator;
import java.util.Map;

import me.threadsafe.limitations.Limitations;
import me.threadsafe.limitations.config.LimitConfiguration;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Listener for enchantment events.
 */
public class EnchantmentListener implements Listener
{
    /**
     * Read once when the listener is built, so the plugin instance and its configuration must
     * exist before this class is instantiated.
     */
    private final LimitConfiguration configuration = Limitations.getInstance().getConfiguration();
    
    @EventHandler
    public void onEnchantItem(EnchantItemEvent e)
    {
        // An explicit iterator is used so entries can be removed during the loop; editing this map
        // changes what the table applies.
        Iterator<Map.Entry<Enchantment, Integer>> it = e.getEnchantsToAdd().entrySet().iterator();
        while (it.hasNext())
        {
            Map.Entry<Enchantment, Integer> entry = it.next();
            int max = configuration.getMaximumLevel(entry.getKey());
            
            if (entry.getValue() > max)
            {
                // With a maximum of 3, an offered level 5 becomes 3; with a maximum of 0 or below,
                // the enchantment is dropped from the offer.
                if (max <= 0)
                    it.remove();
                else
                    entry.setValue(max);
            }
        }
        
    }
    
    @EventHandler(ignoreCancelled = true)
    public void onInventoryClick(InventoryClickEvent e)
    {
        if (!(e.getWhoClicked() instanceof Player))
            return;
        
        Inventory inv = e.getClickedInventory();
        
        if (inv == null)
            return;
        
        // Each merchant slot is capped in place; the method then continues, but a merchant
        // inventory is not an anvil, so it returns at the next check.
        if (inv.getType() == InventoryType.MERCHANT)
        {
            for (ItemStack item : inv.getContents())
            {
                if (item != null)
                    fix(item);
            }
        }
        
        if (!(inv instanceof AnvilInventory))
            return;
        
        // Slot 0 holds the base item and slot 2 the anvil's output.
        ItemStack result = inv.getItem(2);
        ItemStack base = inv.getItem(0);
        
        if (base == null || result == null)
            return;
        
        // Only clicks on the output slot, which take the combined item, trigger the check.
        if (e.getRawSlot() == 2)
        {
            fixNewEnchantments(result, base);
            return;
        }
    }
    
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onDeath(PlayerDeathEvent e)
    {
        // The drop stacks are edited in place, so the capped items are what spawn in the world.
        for (ItemStack item : e.getDrops())
        {
            fix(item);
        }
    }
    
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onPlayerFish(PlayerFishEvent e)
    {
        if (e.getCaught() instanceof Item)
        {
            // Only item catches are capped; the caught item's stack is changed directly.
            fix(((Item) e.getCaught()).getItemStack());
        }
    }
    
    private void fix(ItemStack item)
    {
        if (item == null)
            return;
        for (Map.Entry<Enchantment, Integer> entry : item.getEnchantments().entrySet())
        {
            Enchantment ench = entry.getKey();
            int max = configuration.getMaximumLevel(ench);
            // For example, level 5 with a maximum of 3 is removed and re-added at 3, while a
            // maximum of 0 leaves it removed.
            if (entry.getValue() > max)
            {
                /* If max is 0, this removes the enchantment entirely */
                item.removeEnchantment(ench);
                if (max != 0)
                    item.addEnchantment(ench, max);
            }
        }
    }
    
    /**
     * Checks newItem for illegal enchantments that may have been added by repairing from oldItem
     * 
     */
    @SuppressWarnings("deprecation")
    private void fixNewEnchantments(ItemStack newItem, ItemStack oldItem)
    {
        if (newItem == null || oldItem == null)
            return;
        for (Map.Entry<Enchantment, Integer> entry : newItem.getEnchantments().entrySet())
        {
            Enchantment ench = entry.getKey();
            int level = entry.getValue();
            int max = configuration.getMaximumLevel(ench);
            // An enchantment the base already had is pinned to the base level from both sides,
            // while a new one is bounded only by the configured maximum. For example, if the base
            // has level 2 and the result has level 3, the result is set back to 2. A new
            // enchantment at level 4 with a configured maximum of 2 becomes 2.
            int min = level;
            if (oldItem.getEnchantments().containsKey(ench))
            {
                max = oldItem.getEnchantments().get(ench);
                min = max;
            }
            // A level below the base's level is raised back to the base level.
            if (level < min)
            {
                newItem.removeEnchantment(ench);
                if (max != 0){
                    newItem.addEnchantment(ench, min);
                }
            }
            if (level > max)
            {
                newItem.removeEnchantment(ench);
                if (max != 0){
                    newItem.addEnchantment(ench, max);
                }
            }
        }
    }
}

/*
 * Routes clicks in the plugin's menu inventories. Navigation items reopen the matching menu
 * through Inventories.openNew, and placeholder clicks are simply cancelled. In the two limit-list
 * inventories, a click on a book or potion opens the editor for that enchantment or potion type.
 * Items are matched with equals against the Items constants, so the navigation checks run before
 * any inventory title is looked at.
 */
package me.threadsafe.limitations.listener;

import me.threadsafe.limitations.gui.EnchantEditGUI;
import me.threadsafe.limitations.gui.EnchantmentGUI;
import me.threadsafe.limitations.gui.Items;
import me.threadsafe.limitations.gui.LimitationGUI;
import me.threadsafe.limitations.gui.PotionEditGUI;
import me.threadsafe.limitations.gui.PotionGUI;
import me.threadsafe.limitations.util.Enchants;
import me.threadsafe.limitations.util.Inventories;
import me.threadsafe.limitations.util.Potions;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * GUI Listener for Limitations
 */
public class GUIListener implements Listener
{
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e)
    {
        if (!(e.getWhoClicked() instanceof Player))
            return;
        
        Player p = (Player) e.getWhoClicked();
        
        if (e.getClickedInventory() == null || e.getCurrentItem() == null)
            return;
        
        Inventory inv = e.getClickedInventory();
        ItemStack item = e.getCurrentItem();
        
        // These checks match the clicked stack itself, whatever inventory it sits in.
        if (item.equals(Items.ENCHANTMENT) || item.equals(Items.BACK_ENCHANT))
        {
            e.setCancelled(true);
            Inventories.openNew(p, inv, new EnchantmentGUI().getInventory());
        }
        else if (item.equals(Items.POTION) || item.equals(Items.BACK_POTION))
        {
            e.setCancelled(true);
            Inventories.openNew(p, inv, new PotionGUI().getInventory());
        }
        else if (item.equals(Items.PLACEHOLDER))
        {
            e.setCancelled(true);
        }
        else if (item.equals(Items.BACK))
        {
            e.setCancelled(true);
            Inventories.openNew(p, inv, LimitationGUI.getInstance().getInventory());
        }
        // Edit Enchant Limits interface
        else if (inv.getName().equals(ChatColor.BLACK + "Edit Enchant Limits"))
        {
            // Every click in this inventory is cancelled, even on items that open nothing.
            e.setCancelled(true);
            
            if (item.getType() == Material.ENCHANTED_BOOK)
            {
                // The display name's text before the first colon, with colors stripped, is used as
                // the enchantment name; a name of the form "Name: value" yields "Name".
                Inventories.openNew(p, inv, new EnchantEditGUI(Enchants.getByName(ChatColor.stripColor(item.getItemMeta().getDisplayName().split(":")[0]))).getInventory());
            }
        }
        // Edit Potion Limits interface
        else if (inv.getName().equals(ChatColor.BLACK + "Edit Potion Limits"))
        {
            e.setCancelled(true);
            
            if (item.getType() == Material.POTION)
            {
                // The whole colorless display name is resolved by Potions.getByName, which checks
                // the special names first and then the enum names.
                Inventories.openNew(p, inv, new PotionEditGUI(Potions.getByName(ChatColor.stripColor(item.getItemMeta().getDisplayName()))).getInventory());
            }
        }
    }
}

/*
 * A five-slot hopper menu that edits one enchantment's maximum level. The increase and decrease
 * buttons change a local level, kept between zero and the enchantment's vanilla maximum, and each
 * change is pushed into the shared LimitConfiguration. Each instance registers itself as a
 * listener when it is created and unregisters when its inventory closes.
 */
package me.threadsafe.limitations.gui;

import me.threadsafe.limitations.Limitations;
import me.threadsafe.limitations.util.Enchants;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class EnchantEditGUI implements Listener {

	private final Enchantment enchantment;
	private final Inventory inventory;
	private int level;
	
	public EnchantEditGUI(Enchantment enchantment) {
		this.enchantment = enchantment;
		this.inventory = Bukkit.createInventory(null, InventoryType.HOPPER, ChatColor.BLACK + Enchants.getNameOf(enchantment));
		inventory.setItem(0, Items.INCREASE);
		inventory.setItem(1, Items.PLACEHOLDER);
		inventory.setItem(2, Items.BACK_ENCHANT);
		inventory.setItem(3, Items.PLACEHOLDER);
		inventory.setItem(4, Items.DECREASE);
		// Works on a local copy of the limit, which is written back after each change and when the
		// inventory closes, so a list built before the close already shows it.
		level = Limitations.getInstance().getConfiguration().getMaximumLevel(enchantment);
		Bukkit.getPluginManager().registerEvents(this, Limitations.getInstance());
	}
	
	public Inventory getInventory() {
		return inventory;
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
		if (e.getClickedInventory() == null || e.getCurrentItem() == null) {
			return;
		}
		Inventory inv = e.getClickedInventory();
		ItemStack item = e.getCurrentItem();
		if (inv.equals(inventory)) {
			// Cancelling keeps the player from taking the buttons; clicks in the player's own
			// inventory fail the equals check and are left alone.
			e.setCancelled(true);
			if (item.equals(Items.INCREASE)) {
				level++;
				// The cap is the vanilla maximum, not the stored limit: at 3 of 3, a click makes
				// 4, which resets to 3, and the early return skips the write at the end.
				if (level > enchantment.getMaxLevel()) {
					level = enchantment.getMaxLevel();
					p.sendMessage(ChatColor.RED + Enchants.getNameOf(enchantment) + " cannot have a higher maximum level than " + enchantment.getMaxLevel() + ".");
					return;
				}
				p.sendMessage(ChatColor.GRAY + Enchants.getNameOf(enchantment) + " limit changed to " + ChatColor.WHITE + level);
			} else if (item.equals(Items.DECREASE)) {
				level--;
				// At 0, a click makes -1, which is reset to 0; the message says it is already
				// disabled, and 0 is written again.
				if (level < 0) {
					level = 0;
					p.sendMessage(ChatColor.RED + Enchants.getNameOf(enchantment) + " is already disabled.");
				} else if (level == 0) {
					p.sendMessage(ChatColor.RED + Enchants.getNameOf(enchantment) + " has been disabled.");
				} else {
					p.sendMessage(ChatColor.GRAY + Enchants.getNameOf(enchantment) + " limit changed to " + ChatColor.WHITE + level);
				}
			}
			// This also runs for clicks on the placeholders or the back button, which rewrites the
			// unchanged level.
			Limitations.getInstance().getConfiguration().setMaximumLevel(enchantment, level);
		}
	}
	
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e) {
		if (e.getInventory().equals(inventory)) {
			Limitations.getInstance().getConfiguration().setMaximumLevel(enchantment, level);
			// Without this, a closed menu would keep handling events; each new menu registers its
			// own listener.
			HandlerList.unregisterAll(this);
		}
	}
	
}

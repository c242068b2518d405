/*
 * The top-level hopper menu, with the potion-limits entry in the first slot and the enchant-limits
 * entry in the last. One instance is built on first use and reused after that.
 */
package me.threadsafe.limitations.gui;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class LimitationGUI {
	
	private static LimitationGUI instance;
	private final Inventory inventory;
	
	private LimitationGUI() {
		inventory = Bukkit.createInventory(null, InventoryType.HOPPER, ChatColor.BLACK + "Edit Limitations");
		inventory.setItem(0, Items.POTION);
		inventory.setItem(1, Items.PLACEHOLDER);
		inventory.setItem(2, Items.PLACEHOLDER);
		inventory.setItem(3, Items.PLACEHOLDER);
		inventory.setItem(4, Items.ENCHANTMENT);
		instance = this;
	}
	
	public Inventory getInventory() {
		return inventory;
	}
	
	public static LimitationGUI getInstance() {
		// The constructor sets instance itself, so the object built on the first call is the one
		// cached for later calls.
		return instance == null ? new LimitationGUI() : instance;
	}
	
}

/*
 * Builds a chest that lists every registered enchantment as a book labelled with its current
 * limit, fills the rest with placeholders and puts the back button in the last slot. The labels
 * are read once, when the chest is built.
 */
package me.threadsafe.limitations.gui;

import me.threadsafe.limitations.Limitations;
import me.threadsafe.limitations.config.LimitConfiguration;
import me.threadsafe.limitations.util.Enchants;
import me.threadsafe.limitations.util.Item;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;

public class EnchantmentGUI {

	private final Inventory inventory;
	
	public EnchantmentGUI() {
		// One row is always spare: 20 enchantments give (29/9)*9 = 27 slots, and 27 give 36, so
		// the back button never takes a book's slot.
		inventory = Bukkit.createInventory(null, ((Enchantment.values().length + 9) / 9) * 9, ChatColor.BLACK + "Edit Enchant Limits");
		LimitConfiguration config = Limitations.getInstance().getConfiguration();
		for (Enchantment enchantment : Enchantment.values()) {
			if (enchantment == null) {
				continue;
			}
			inventory.addItem(Item.create(Material.ENCHANTED_BOOK).name("&7" + Enchants.getNameOf(enchantment) + ": &f" + config.getMaximumLevel(enchantment)).build());
		}
		for (int i = inventory.firstEmpty(); i < inventory.getSize() - 1; i++) {
			inventory.setItem(i, Items.PLACEHOLDER);
		}
		inventory.setItem(inventory.getSize() - 1, Items.BACK);
	}
	
	public Inventory getInventory() {
		return inventory;
	}
	
}

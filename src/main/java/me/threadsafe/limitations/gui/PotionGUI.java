/*
 * Builds a chest that lists each brewable potion type as a potion item, using that type's stored
 * flags for splash, level and extended duration. The spare slots are then filled with
 * placeholders, and the back button goes last.
 */
package me.threadsafe.limitations.gui;

import me.threadsafe.limitations.Limitations;
import me.threadsafe.limitations.util.Item;
import me.threadsafe.limitations.util.PotionData;
import me.threadsafe.limitations.util.Potions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class PotionGUI {

	private final Inventory inventory;
	
	public PotionGUI() {
		// Rounds up to whole rows: 13 types give (21/9)*9 = 18 slots.
		inventory = Bukkit.createInventory(null, ((Potions.getBrewablePotions().size() + 8) / 9) * 9, ChatColor.BLACK + "Edit Potion Limits");
		for (PotionType type : Potions.getBrewablePotions()) {
			PotionData data = Limitations.getInstance().getConfiguration().getPotionData(type);
			Potion potion = new Potion(type);
			potion.setSplash(data.canSplash());
			// Instant types show level 2 when upgrade is allowed. Multi-level types show extension
			// only when not upgraded, so no icon is both upgraded and extended.
			if (type.isInstant()) {
				potion.setLevel(data.canUpgrade() ? 2 : 1);
			} else {
				if (type.getMaxLevel() > 1) {
					potion.setLevel(data.canUpgrade() ? 2 : 1);
					if (!data.canUpgrade()) {
						potion.setHasExtendedDuration(data.canExtend());
					}
				} else {
					potion.setHasExtendedDuration(data.canExtend());
				}
			}
			inventory.addItem(Item.create(potion.toItemStack(1)).name("&7" + Potions.getNameOf(type)).build());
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

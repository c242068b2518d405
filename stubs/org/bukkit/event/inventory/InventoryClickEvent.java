// Stand-in for the Bukkit API: a player clicking a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final Player whoClicked;
	private final Inventory clickedInventory;
	private final int rawSlot;

	public InventoryClickEvent(Player whoClicked, Inventory clickedInventory, int rawSlot) {
		this.whoClicked = whoClicked;
		this.clickedInventory = clickedInventory;
		this.rawSlot = rawSlot;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getClickedInventory() {
		return clickedInventory;
	}

	/**
	 * Indexes the clicked inventory by raw slot, while Bukkit first converts raw view slots.
	 */
	public ItemStack getCurrentItem() {
		return clickedInventory == null ? null : clickedInventory.getItem(rawSlot);
	}

	public int getRawSlot() {
		return rawSlot;
	}

}

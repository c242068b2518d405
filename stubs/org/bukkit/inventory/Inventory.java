// Stand-in for the Bukkit API: an inventory that holds the stacks put in it, by slot.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	private final InventoryType type;
	private final String name;
	private final ItemStack[] items;

	public Inventory(InventoryType type, int size, String name) {
		this.type = type;
		this.name = name;
		this.items = new ItemStack[size];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	/**
	 * Unlike Bukkit, stacks are never merged, and any that don't fit are lost, not returned.
	 */
	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			int slot = firstEmpty();
			if (slot >= 0) {
				items[slot] = stack;
			}
		}
	}

	public int firstEmpty() {
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) {
				return i;
			}
		}
		return -1;
	}

	public int getSize() {
		return items.length;
	}

	public String getName() {
		return name;
	}

	public InventoryType getType() {
		return type;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] contents) {
		System.arraycopy(contents, 0, items, 0, items.length);
	}

}

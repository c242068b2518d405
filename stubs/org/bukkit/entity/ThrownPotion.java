// Stand-in for the Bukkit API: a thrown splash potion.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class ThrownPotion {

	private final ItemStack item;
	private final Object shooter;
	private boolean removed;

	public ThrownPotion(ItemStack item, Object shooter) {
		this.item = item;
		this.shooter = shooter;
	}

	public ItemStack getItem() {
		return item;
	}

	public Object getShooter() {
		return shooter;
	}

	/**
	 * Only sets a flag, while Bukkit removes the entity from the world.
	 */
	public void remove() {
		removed = true;
	}

	public boolean isRemoved() {
		return removed;
	}

}

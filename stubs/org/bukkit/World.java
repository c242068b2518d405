// Stand-in for the Bukkit API: a world that keeps the items dropped in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

	private final List<Item> dropped = new ArrayList<Item>();

	/**
	 * Exact location here; Bukkit scatters drops.
	 */
	public Item dropItemNaturally(Location location, ItemStack item) {
		Item entity = new Item(item, location);
		dropped.add(entity);
		return entity;
	}

	public List<Item> getDropped() {
		return dropped;
	}

}

// Stand-in for the Bukkit API: a player, who keeps the inventory it has open.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {

	private Inventory open;

	public Player(String name) {
		super(name);
	}

	/**
	 * Can be null here, unlike Bukkit.
	 */
	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		closeInventory();
		open = inventory;
	}

	public void closeInventory() {
		if (open != null) {
			Inventory closed = open;
			open = null;
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closed));
		}
	}

}

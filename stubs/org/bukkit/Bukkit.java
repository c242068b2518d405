// Stand-in for the Bukkit API: static access to the running stand-in Server.
package org.bukkit;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static Server server;

	/**
	 * The holder is ignored here. Real Bukkit inventories return it from getHolder.
	 */
	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(InventoryType.CHEST, size, title);
	}

	public static Inventory createInventory(Object holder, InventoryType type, String title) {
		return new Inventory(type, type.getDefaultSize(), title);
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

}

// Example host for the Bukkit stand-in: starts a server in a folder, lets a player type /limits,
// prints the menu that opens and stops the server.
package org.bukkit;

import java.io.File;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Example {

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args.length > 0 ? args[0] : "server"));
		server.start();
		Player player = new Player("Admin");
		server.dispatch(player, "/limits");
		Inventory menu = player.getOpenInventory();
		System.out.println("Menu: " + ChatColor.stripColor(menu.getName()));
		for (int i = 0; i < menu.getSize(); i++) {
			System.out.println("  slot " + i + ": " + ChatColor.stripColor(menu.getItem(i).getItemMeta().getDisplayName()));
		}
		server.stop();
	}

}

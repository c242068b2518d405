package me.threadsafe.limitations;

import java.io.File;
import java.util.List;

import me.threadsafe.limitations.config.LimitConfiguration;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with Limitations in a new folder for each test, and acts as the server
 * towards it.
 */
public abstract class ServerTest {

	@TempDir
	protected File folder;
	protected Server server;
	/**
	 * One player shared by all helpers; its messages build up over the whole test.
	 */
	protected final Player player = new Player("Admin");

	@BeforeEach
	public void start() throws Exception {
		// A new Server per test also becomes the one Bukkit's static calls reach.
		server = new Server(folder);
		server.start();
	}

	protected static LimitConfiguration config() {
		return Limitations.getInstance().getConfiguration();
	}

	protected <T extends Event> T call(T event) {
		return server.getPluginManager().callEvent(event);
	}

	/**
	 * Clicks a slot of the inventory, then ticks so that a menu opened by the click is shown.
	 */
	protected InventoryClickEvent click(Inventory inventory, int slot) {
		InventoryClickEvent event = call(new InventoryClickEvent(player, inventory, slot));
		server.tick();
		return event;
	}

	protected InventoryClickEvent click(int slot) {
		return click(player.getOpenInventory(), slot);
	}

	protected String title() {
		return ChatColor.stripColor(player.getOpenInventory().getName());
	}

	protected String name(int slot) {
		return ChatColor.stripColor(player.getOpenInventory().getItem(slot).getItemMeta().getDisplayName());
	}

	protected String lastMessage() {
		List<String> messages = player.getMessages();
		// Throws when no message was sent yet. Colour codes are stripped so tests compare plain
		// text.
		return ChatColor.stripColor(messages.get(messages.size() - 1));
	}

}

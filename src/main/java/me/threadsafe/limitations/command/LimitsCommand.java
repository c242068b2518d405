/*
 * Handles /limits by opening the shared main menu from LimitationGUI for a player. Any other
 * sender, such as the console, only receives a red refusal.
 */
package me.threadsafe.limitations.command;

import me.threadsafe.limitations.gui.LimitationGUI;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens the main menu for the player who types /limits.
 */
public class LimitsCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command.");
			// Returns true even on refusal, so Bukkit does not also print the command's usage
			// text.
			return true;
		}
		((Player) sender).openInventory(LimitationGUI.getInstance().getInventory());
		return true;
	}
	
}

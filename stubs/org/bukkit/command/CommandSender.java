// Stand-in for the Bukkit API: whoever types a command; the console is a plain CommandSender. It
// keeps and prints the messages it was sent.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public class CommandSender {

	private final String name;
	private final List<String> messages = new ArrayList<String>();

	public CommandSender(String name) {
		this.name = name;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[to " + name + "] " + ChatColor.stripColor(message));
	}

	public List<String> getMessages() {
		return messages;
	}

}

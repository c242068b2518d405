// Stand-in for the Bukkit API: a command; the plug-in only receives it.
package org.bukkit.command;

public class Command {
}

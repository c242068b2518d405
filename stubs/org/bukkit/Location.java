// Stand-in for the Bukkit API: a place in a world; the plug-in only hands it on.
package org.bukkit;

public class Location {
}

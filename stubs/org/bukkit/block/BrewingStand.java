// Stand-in for the Bukkit API: a brewing stand block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * A class here. In Bukkit, BrewingStand is an interface obtained from a block.
 */
public class BrewingStand {

	private final World world;
	private final Location location;
	private int brewingTime;

	public BrewingStand(World world, Location location, int brewingTime) {
		this.world = world;
		this.location = location;
		this.brewingTime = brewingTime;
	}

	public int getBrewingTime() {
		return brewingTime;
	}

	public void setBrewingTime(int brewingTime) {
		this.brewingTime = brewingTime;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

}

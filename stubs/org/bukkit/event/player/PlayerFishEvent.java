// Stand-in for the Bukkit API: a player catching something with a fishing rod.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerFishEvent extends Event {

	private final Object caught;

	public PlayerFishEvent(Object caught) {
		this.caught = caught;
	}

	public Object getCaught() {
		return caught;
	}

}

// Stand-in for the Bukkit API: a brewing stand finishing a brew.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.BrewerInventory;

public class BrewEvent extends Event {

	private final BrewerInventory contents;

	public BrewEvent(BrewerInventory contents) {
		this.contents = contents;
	}

	public BrewerInventory getContents() {
		return contents;
	}

}

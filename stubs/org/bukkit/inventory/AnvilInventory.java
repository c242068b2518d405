// Stand-in for the Bukkit API: an anvil's inventory; slot 0 is the base item, 2 the result.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class AnvilInventory extends Inventory {

	public AnvilInventory() {
		super(InventoryType.ANVIL, 3, "Repairing");
	}

}

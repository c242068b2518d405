// Stand-in for the Bukkit API: kinds of inventory, with their default sizes.
package org.bukkit.event.inventory;

public enum InventoryType {

	CHEST(27), HOPPER(5), ANVIL(3), BREWING(4), MERCHANT(3);

	private final int defaultSize;

	InventoryType(int defaultSize) {
		this.defaultSize = defaultSize;
	}

	public int getDefaultSize() {
		return defaultSize;
	}

}

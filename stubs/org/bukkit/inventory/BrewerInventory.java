// Stand-in for the Bukkit API: a brewing stand's inventory; slots 0 to 2 hold potions, 3 the
// ingredient.
package org.bukkit.inventory;

import org.bukkit.block.BrewingStand;
import org.bukkit.event.inventory.InventoryType;

public class BrewerInventory extends Inventory {

	private final BrewingStand holder;

	public BrewerInventory(BrewingStand holder) {
		super(InventoryType.BREWING, 4, "Brewing Stand");
		this.holder = holder;
	}

	public BrewingStand getHolder() {
		return holder;
	}

	public ItemStack getIngredient() {
		return getItem(3);
	}

	public void setIngredient(ItemStack ingredient) {
		setItem(3, ingredient);
	}

}

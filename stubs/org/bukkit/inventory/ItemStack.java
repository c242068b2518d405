// Stand-in for the Bukkit API: a stack of items with a damage value, a display name and
// enchantments.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private short durability;
	private String displayName;
	private final Map<Enchantment, Integer> enchantments = new HashMap<Enchantment, Integer>();

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/**
	 * A copy: changes reach the stack only through setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		ItemMeta meta = new ItemMeta();
		meta.setDisplayName(displayName);
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		displayName = meta.getDisplayName();
	}

	/**
	 * A copy, so it may be walked while the stack's enchantments change.
	 */
	public Map<Enchantment, Integer> getEnchantments() {
		return new HashMap<Enchantment, Integer>(enchantments);
	}

	public void addEnchantment(Enchantment enchantment, int level) {
		// This checks only the level, while Bukkit's addEnchantment also throws when the
		// enchantment cannot apply to the item.
		if (level < 1 || level > enchantment.getMaxLevel()) {
			throw new IllegalArgumentException("Enchantment level is either too low or too high (given " + level + ", bounds are 1 to " + enchantment.getMaxLevel() + ")");
		}
		enchantments.put(enchantment, level);
	}

	public int removeEnchantment(Enchantment enchantment) {
		Integer level = enchantments.remove(enchantment);
		return level == null ? 0 : level;
	}

	/**
	 * Enchantments play no part in equals or hashCode here, while Bukkit compares them with the
	 * rest of the meta.
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ItemStack)) {
			return false;
		}
		ItemStack other = (ItemStack) obj;
		return type == other.type && amount == other.amount && durability == other.durability && Objects.equals(displayName, other.displayName);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, displayName);
	}

}

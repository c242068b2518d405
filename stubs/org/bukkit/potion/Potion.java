// Stand-in for the Bukkit API: a potion, read from and written to a 1.8 damage value: the type's id
// in the low four bits, 32 for level II, 64 for extended, 16384 for splash (8192 for drinking).
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {

	private PotionType type;
	private int level = 1;
	private boolean splash;
	private boolean extended;
	/**
	 * The damage value of a potion with no type, such as the awkward potion's 16.
	 */
	private int damageValue;

	public Potion(PotionType type) {
		this.type = type;
	}

	public static Potion fromItemStack(ItemStack item) {
		int damage = item.getDurability();
		Potion potion = new Potion(null);
		for (PotionType type : PotionType.values()) {
			// Only 0 is water; another value with no type id keeps that value and no type.
			if (type.getDamageValue() == (damage & 15) && (damage == 0 || type != PotionType.WATER)) {
				potion.type = type;
			}
		}
		if (potion.type == null) {
			potion.damageValue = damage;
			return potion;
		}
		potion.level = (damage & 32) != 0 ? 2 : 1;
		potion.extended = (damage & 64) != 0;
		potion.splash = (damage & 16384) != 0;
		return potion;
	}

	public PotionType getType() {
		return type;
	}

	public void setType(PotionType type) {
		this.type = type;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Unchecked here; Bukkit rejects levels outside 1 to the type's maximum.
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	public boolean isSplash() {
		return splash;
	}

	public void setSplash(boolean splash) {
		this.splash = splash;
	}

	public boolean hasExtendedDuration() {
		return extended;
	}

	/**
	 * Bukkit rejects extending instant potions; not here.
	 */
	public void setHasExtendedDuration(boolean extended) {
		this.extended = extended;
	}

	public short toDamageValue() {
		if (type == null || type == PotionType.WATER) {
			return (short) damageValue;
		}
		return (short) (type.getDamageValue() | (level == 2 ? 32 : 0) | (extended ? 64 : 0) | (splash ? 16384 : 8192));
	}

	public ItemStack toItemStack(int amount) {
		return new ItemStack(Material.POTION, amount, toDamageValue());
	}

}

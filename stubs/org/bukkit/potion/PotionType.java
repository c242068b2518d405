// Stand-in for the Bukkit API: the potion types of Minecraft 1.8, with their damage value ids and
// maximum levels.
package org.bukkit.potion;

public enum PotionType {

	WATER(0, 0), REGEN(1, 2), SPEED(2, 2), FIRE_RESISTANCE(3, 1), POISON(4, 2), INSTANT_HEAL(5, 2),
	NIGHT_VISION(6, 1), WEAKNESS(8, 1), STRENGTH(9, 2), SLOWNESS(10, 1), JUMP(11, 2), INSTANT_DAMAGE(12, 2),
	WATER_BREATHING(13, 1), INVISIBILITY(14, 1);

	private final int damageValue;
	private final int maxLevel;

	PotionType(int damageValue, int maxLevel) {
		this.damageValue = damageValue;
		this.maxLevel = maxLevel;
	}

	public int getDamageValue() {
		return damageValue;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public boolean isInstant() {
		return this == INSTANT_HEAL || this == INSTANT_DAMAGE;
	}

}

/*
 * Translates between Bukkit Enchantment constants and the names players see in game. A fixed map
 * covers the enchantments whose in-game name differs from the Bukkit constant name. getByName
 * searches the map's values before falling back to Bukkit's own lookup. getNameOf reads the map
 * before title-casing the Bukkit name through Strings, so each method can read back the other's
 * result.
 */
package me.threadsafe.limitations.util;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/**
 * Enchantment utilities
 *
 */
public class Enchants {

    /**
     * Map of in-game names that differ from the Bukkit names
     */
    private static final Map<Enchantment, String> ENCHANT_NAMES;

    static {
        // Only the enchantments listed here get a custom name. Any other one, such as FIRE_ASPECT,
        // is named from its Bukkit name.
        ENCHANT_NAMES = new HashMap<>();
        ENCHANT_NAMES.put(Enchantment.PROTECTION_ENVIRONMENTAL, "Protection");
        ENCHANT_NAMES.put(Enchantment.PROTECTION_FIRE, "Fire Protection");
        ENCHANT_NAMES.put(Enchantment.PROTECTION_FALL, "Feather Falling");
        ENCHANT_NAMES.put(Enchantment.PROTECTION_EXPLOSIONS, "Blast Protection");
        ENCHANT_NAMES.put(Enchantment.PROTECTION_PROJECTILE, "Projectile Protection");
        ENCHANT_NAMES.put(Enchantment.OXYGEN, "Respiration");
        ENCHANT_NAMES.put(Enchantment.WATER_WORKER, "Aqua Affinity");
        ENCHANT_NAMES.put(Enchantment.DAMAGE_ALL, "Sharpness");
        ENCHANT_NAMES.put(Enchantment.DAMAGE_UNDEAD, "Smite");
        ENCHANT_NAMES.put(Enchantment.DAMAGE_ARTHROPODS, "Bane of Arthropods");
        ENCHANT_NAMES.put(Enchantment.LOOT_BONUS_MOBS, "Looting");
        ENCHANT_NAMES.put(Enchantment.DIG_SPEED, "Efficiency");
        ENCHANT_NAMES.put(Enchantment.DURABILITY, "Unbreaking");
        ENCHANT_NAMES.put(Enchantment.LOOT_BONUS_BLOCKS, "Fortune");
        ENCHANT_NAMES.put(Enchantment.ARROW_DAMAGE, "Power");
        ENCHANT_NAMES.put(Enchantment.ARROW_KNOCKBACK, "Punch");
        ENCHANT_NAMES.put(Enchantment.ARROW_FIRE, "Flame");
        ENCHANT_NAMES.put(Enchantment.ARROW_INFINITE, "Infinity");
        ENCHANT_NAMES.put(Enchantment.LUCK, "Luck of the Sea");
    }

    /**
     * In-game names are checked first, then Bukkit names with spaces turned into underscores,
     * ignoring case. Returns null when nothing matches.
     */
    public static Enchantment getByName(String name) {
        // This is a linear scan over the 19 entries, because the map is keyed by enchantment and
        // not by name.
        for (Map.Entry<Enchantment, String> entry : ENCHANT_NAMES.entrySet()) {
            if (entry.getValue().equalsIgnoreCase(name)) {
                return entry.getKey();
            }
        }
        // For example, "damage all" becomes DAMAGE_ALL. A name that matches neither, like
        // "Sharper", reaches Bukkit's lookup, which yields null.
        return Enchantment.getByName(name.replace(" ", "_").toUpperCase());
    }

    public static String getNameOf(Enchantment enchantment) {
        if (ENCHANT_NAMES.containsKey(enchantment)) {
            return ENCHANT_NAMES.get(enchantment);
        }
        // Example: FIRE_ASPECT becomes "FIRE ASPECT", then "Fire Aspect".
        return Strings.capitalizeAllWords(enchantment.getName().replace("_", " "));
    }
}

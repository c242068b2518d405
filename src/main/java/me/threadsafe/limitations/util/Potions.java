/*
 * Converts between PotionType values and display names, and lists the types treated as brewable.
 * POTION_NAMES starts with two special names and grows as getNameOf stores each computed name.
 * getByName checks that map first, then matches enum names, with spaces read as underscores.
 */
package me.threadsafe.limitations.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.potion.PotionType;

/**
 * Potion type utilities
 *
 */
public class Potions {

    /**
     * Map of special potion names
     */
    private static final Map<PotionType, String> POTION_NAMES;

    /**
     * Filled once in the static block; getBrewablePotions hands out this list itself, so changes a
     * caller makes are shared.
     */
    private static final List<PotionType> BREWABLE;
    
    static {
        POTION_NAMES = new HashMap<>();
        POTION_NAMES.put(PotionType.INSTANT_HEAL, "Instant Health");
        POTION_NAMES.put(PotionType.REGEN, "Regeneration");
        BREWABLE = new ArrayList<>();
        BREWABLE.add(PotionType.SPEED);
        BREWABLE.add(PotionType.SLOWNESS);
        BREWABLE.add(PotionType.STRENGTH);
        BREWABLE.add(PotionType.INSTANT_HEAL);
        BREWABLE.add(PotionType.INSTANT_DAMAGE);
        BREWABLE.add(PotionType.REGEN);
        BREWABLE.add(PotionType.FIRE_RESISTANCE);
        BREWABLE.add(PotionType.WATER_BREATHING);
        BREWABLE.add(PotionType.INVISIBILITY);
        BREWABLE.add(PotionType.NIGHT_VISION);
        BREWABLE.add(PotionType.WEAKNESS);
        BREWABLE.add(PotionType.POISON);
    }
    
    public static PotionType getByName(String name) {
        for (Map.Entry<PotionType, String> entry : POTION_NAMES.entrySet()) {
            // Matching ignores case, so "instant health" resolves to INSTANT_HEAL.
            if (entry.getValue().equalsIgnoreCase(name)) {
                return entry.getKey();
            }
        }
        for (PotionType type : PotionType.values()) {
            // For example, "Fire Resistance" becomes FIRE_RESISTANCE and matches the enum. A null
            // name passes the map loop but throws a NullPointerException at replace.
            if (type.name().equalsIgnoreCase(name.replace(" ", "_"))) {
                return type;
            }
        }
        // Names that match neither the map nor any enum constant give null.
        return null;
    }
    
    public static String getNameOf(PotionType potion) {
        if (!POTION_NAMES.containsKey(potion)) {
            // Underscores become spaces before Strings.capitalizeAllWords runs. The result is
            // stored in the map, so later lookups, including getByName, find it there.
            String name = Strings.capitalizeAllWords(potion.name().replace("_", " "));
            POTION_NAMES.put(potion, name);
            return name;
        }
        return POTION_NAMES.get(potion);
    }

    public static List<PotionType> getBrewablePotions() {
        return BREWABLE;
    }
}

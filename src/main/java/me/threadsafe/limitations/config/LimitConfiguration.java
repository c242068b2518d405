package me.threadsafe.limitations.config;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.threadsafe.limitations.util.Enchants;
import me.threadsafe.limitations.util.PotionData;
import me.threadsafe.limitations.util.Potions;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.potion.PotionType;

/**
 * Holds the enchantment level limits and per-potion data in memory, loaded from and written back
 * to config.yml.
 */
public class LimitConfiguration {

	private final Map<Enchantment, Integer> ENCHANTMENTS = new HashMap<Enchantment, Integer>();
	private final Map<PotionType, PotionData> POTIONS = new HashMap<PotionType, PotionData>();
	
	private final File file;
	private final YamlConfiguration configuration;
	
	public LimitConfiguration(File file) {
		this.file = file;
		configuration = YamlConfiguration.loadConfiguration(file);
		if (configuration.contains("Enchants")) {
			ConfigurationSection section = configuration.getConfigurationSection("Enchants");
			// Keys whose names do not resolve to an enchantment are skipped, so they are not
			// loaded but stay untouched in the YAML.
			for (String s : section.getKeys(false)) {
				Enchantment ench = Enchants.getByName(s);
				if (ench == null) {
					continue;
				}
				ENCHANTMENTS.put(ench, section.getInt(s));
			}
		}
		if (configuration.contains("Potions")) {
			ConfigurationSection section = configuration.getConfigurationSection("Potions");
			for (String s : section.getKeys(false)) {
				PotionType type = Potions.getByName(s);
				if (type == null) {
					continue;
				}
				// Each potion key maps to its own section, which PotionData reads its flags from.
				POTIONS.put(type, new PotionData(type, section.getConfigurationSection(s)));
			}
		}
	}
	
	/**
	 * Gets the maximum level allowed by this plugin.
	 * By default, this should be the same as the maximum level
	 * allowed by Minecraft.
	 * 
	 * @param enchantment The enchantment to get the maximum level of.
	 * @return The maximum level allowed.
	 * @see Enchantment#getMaxLevel()
	 */
	public int getMaximumLevel(Enchantment enchantment) {
		// A missing enchantment gets its vanilla maximum stored, so it is written to the file on
		// the next save.
		if (!ENCHANTMENTS.containsKey(enchantment)) {
			ENCHANTMENTS.put(enchantment, enchantment.getMaxLevel());
		}
		return ENCHANTMENTS.get(enchantment);
	}
	
	/**
	 * Sets the maximum level allowed by this plugin.
	 * 
	 * @param enchantment The enchantment to set the maximum level of.
	 * @param level The maximum level allowed.
	 */
	public void setMaximumLevel(Enchantment enchantment, int level) {
		// Removing first does not change the result; put alone would replace the value.
		if (ENCHANTMENTS.containsKey(enchantment)) {
			ENCHANTMENTS.remove(enchantment);
		}
		ENCHANTMENTS.put(enchantment, level);
	}
	
	/**
	 * Gets the data specific to this potion type.
	 * If none is stored yet, a default PotionData
	 * is created for the type and stored.
	 * 
	 * @param type The potion type to get the data of.
	 * @return Additional data that Minecraft does not offer.
	 * @see PotionData
	 */
	public PotionData getPotionData(PotionType type) {
		// Stores the default, so later calls return the same instance and edits to it are kept.
		if (!POTIONS.containsKey(type)) {
			POTIONS.put(type, new PotionData(type));
		}
		return POTIONS.get(type);
	}
	
	/**
	 * Saves this configuration to the config.yml.
	 */
	public void save() {
		/* Save Enchantments */
		ConfigurationSection enchants = configuration.contains("Enchants") ? configuration.getConfigurationSection("Enchants") : configuration.createSection("Enchants");
		// Existing keys not held in memory stay in the section, since only entries from the map
		// are set.
		for (Map.Entry<Enchantment, Integer> entry : ENCHANTMENTS.entrySet()) {
			enchants.set(Enchants.getNameOf(entry.getKey()), entry.getValue());
		}
		
		/* Save Potions */
		ConfigurationSection potions = configuration.contains("Potions") ? configuration.getConfigurationSection("Potions") : configuration.createSection("Potions");
		for (Map.Entry<PotionType, PotionData> entry : POTIONS.entrySet()) {
			PotionData data = entry.getValue();
			String name = Potions.getNameOf(entry.getKey());
			// Reuses an existing section so that keys other than the four flags written below are
			// kept.
			ConfigurationSection section = potions.contains(name) ? potions.getConfigurationSection(name) : potions.createSection(name);
			section.set("Enable", data.isEnabled());
			section.set("Extend", data.canExtend());
			section.set("Upgrade", data.canUpgrade());
			section.set("Splash", data.canSplash());
		}
		
		/* Finish with Saving */
		try {
			configuration.save(file);
		} catch (IOException e) {
		    // A failed write is only printed; in-memory limits are not rolled back.
		    e.printStackTrace();
		}
	}
	
}

// Stand-in for the Bukkit API: a section of a YAML configuration, keyed by plain names.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	/**
	 * Paths are plain keys here, whereas Bukkit splits dotted paths such as a.b into nested
	 * sections.
	 */
	public boolean contains(String path) {
		return values.containsKey(path);
	}

	/**
	 * The deep flag is ignored here. Bukkit also lists nested keys when it is true.
	 */
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<String>(values.keySet());
	}

	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = values.get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public ConfigurationSection createSection(String path) {
		ConfigurationSection section = new ConfigurationSection();
		values.put(path, section);
		return section;
	}

	public void set(String path, Object value) {
		if (value == null) {
			values.remove(path);
		} else {
			values.put(path, value);
		}
	}

	/**
	 * Reads the nested maps that snakeyaml gives into sections.
	 */
	protected void load(Map<?, ?> map) {
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			if (entry.getValue() instanceof Map) {
				createSection(String.valueOf(entry.getKey())).load((Map<?, ?>) entry.getValue());
			} else {
				set(String.valueOf(entry.getKey()), entry.getValue());
			}
		}
	}

	/**
	 * Turns the sections back into nested maps for snakeyaml.
	 */
	protected Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			Object value = entry.getValue();
			map.put(entry.getKey(), value instanceof ConfigurationSection ? ((ConfigurationSection) value).toMap() : value);
		}
		return map;
	}

}

/*
 * Starts the plugin: it writes the default config.yml if there is none, loads the limits from that
 * file, registers the enchantment, potion and GUI listeners, and binds the limits command. Other
 * classes reach the loaded LimitConfiguration through the static instance, and the limits are
 * written back when the plugin is disabled.
 */
package me.threadsafe.limitations;

import java.io.File;

import me.threadsafe.limitations.command.LimitsCommand;
import me.threadsafe.limitations.config.LimitConfiguration;
import me.threadsafe.limitations.listener.EnchantmentListener;
import me.threadsafe.limitations.listener.GUIListener;
import me.threadsafe.limitations.listener.PotionListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Limitations extends JavaPlugin {

	private static Limitations instance;
	private LimitConfiguration configuration;
	
	@Override
	public void onEnable() {
		instance = this;
		// This runs before the load so that LimitConfiguration always finds a file to read.
		saveDefaultConfig();
		configuration = new LimitConfiguration(new File(getDataFolder(), "config.yml"));
		getServer().getPluginManager().registerEvents(new EnchantmentListener(), this);
		getServer().getPluginManager().registerEvents(new PotionListener(), this);
		getServer().getPluginManager().registerEvents(new GUIListener(), this);
		getCommand("limits").setExecutor(new LimitsCommand());
	}
	
	@Override
	public void onDisable() {
		configuration.save();
	}

	public LimitConfiguration getConfiguration() {
		return configuration;
	}
	
	public static Limitations getInstance() {
		return instance;
	}
	
}

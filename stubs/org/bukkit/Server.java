// Stand-in for the Bukkit API and a server: it loads the plug-in from plugin.yml, dispatches typed
// commands, calls events through its PluginManager and runs scheduled tasks when ticked.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<Runnable, Long>();
	private long currentTick;
	private JavaPlugin plugin;

	public Server(File folder) {
		this.folder = folder;
		// Each new Server replaces the static one here, while Bukkit's setServer refuses a second
		// server.
		Bukkit.server = this;
	}

	/**
	 * Creates the main class that plugin.yml names, gives it the data folder plugins/<name>,
	 * registers the commands it lists and enables it.
	 */
	public JavaPlugin start() throws Exception {
		Map<?, ?> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<?, ?> listed = (Map<?, ?>) description.get("commands");
		if (listed != null) {
			for (Object name : listed.keySet()) {
				commands.put(name.toString(), new PluginCommand());
			}
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		plugin.onDisable();
	}

	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void schedule(Runnable task, long delay) {
		tasks.put(task, currentTick + delay);
	}

	/**
	 * Advances one tick and runs the tasks that are due.
	 */
	public void tick() {
		currentTick++;
		for (Map.Entry<Runnable, Long> task : new LinkedHashMap<Runnable, Long>(tasks).entrySet()) {
			if (task.getValue() <= currentTick) {
				tasks.remove(task.getKey());
				task.getKey().run();
			}
		}
	}

}

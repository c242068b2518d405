/*
 * Checks that starting the plug-in writes config.yml and registers /limits. It also checks that a
 * limit changed before stop is read back after a fresh server starts in the same folder.
 */
package me.threadsafe.limitations;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.junit.jupiter.api.Test;

public class LimitationsTest extends ServerTest {

	@Test
	public void startWritesTheConfigAndStopSavesTheLimits() throws Exception {
		assertTrue(new File(folder, "plugins/Limitations/config.yml").isFile());
		assertNotNull(server.getPluginCommand("limits"));
		config().setMaximumLevel(Enchantment.DAMAGE_ALL, 2);
		server.stop();
		new Server(folder).start();
		assertEquals(2, config().getMaximumLevel(Enchantment.DAMAGE_ALL));
		// Fire Protection was never changed and still reads 4 after the restart.
		assertEquals(4, config().getMaximumLevel(Enchantment.PROTECTION_FIRE));
	}

}

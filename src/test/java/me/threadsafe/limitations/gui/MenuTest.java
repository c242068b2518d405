/*
 * Plays through the Limitations menus as a player: it dispatches /limits, clicks slots, then
 * checks titles, item names and chat. ServerTest ticks after each click, so a menu the click opens
 * is already showing for the next check. The last test checks that the enchantment and potion name
 * helpers read back every constant.
 */
package me.threadsafe.limitations.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.threadsafe.limitations.ServerTest;
import me.threadsafe.limitations.util.Enchants;
import me.threadsafe.limitations.util.PotionData;
import me.threadsafe.limitations.util.Potions;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.Test;

public class MenuTest extends ServerTest {

	@Test
	public void limitsOpensTheMainMenuForPlayersOnly() {
		CommandSender console = new CommandSender("CONSOLE");
		server.dispatch(console, "limits");
		assertEquals("Only players can use this command.", ChatColor.stripColor(console.getMessages().get(0)));
		// dispatch drops one leading slash, so "/limits" here and "limits" above reach the same
		// command.
		server.dispatch(player, "/limits");
		assertEquals("Edit Limitations", title());
		assertEquals("Potion Limits", name(0));
		assertEquals("Enchant Limits", name(4));
	}

	@Test
	public void enchantMenuEditsALimit() {
		server.dispatch(player, "/limits");
		click(4);
		assertEquals("Edit Enchant Limits", title());
		assertEquals("Sharpness: 5", name(9));
		assertEquals("Back to Main Menu", name(26));
		// The click is cancelled, so the item cannot be taken. The next tick shows the Sharpness
		// edit menu.
		assertTrue(click(9).isCancelled());
		assertEquals("Sharpness", title());
		// In the edit menu, slot 4 lowers the limit by one (5 to 4), and slot 2 returns to the
		// enchant list.
		click(4);
		assertEquals("Sharpness limit changed to 4", lastMessage());
		click(2);
		assertEquals("Sharpness: 4", name(9));
		click(26);
		assertEquals("Edit Limitations", title());
	}

	@Test
	public void increaseAndDecreaseStayBetweenZeroAndTheVanillaMaximum() {
		// The menu is opened directly, without /limits. Knockback starts at 2 here, so slot 0,
		// which raises the limit, is refused.
		player.openInventory(new EnchantEditGUI(Enchantment.KNOCKBACK).getInventory());
		click(0);
		assertEquals("Knockback cannot have a higher maximum level than 2.", lastMessage());
		// Two lowers take the limit from 2 to 1 to 0. A third lower at 0 is refused with "already
		// disabled".
		click(4);
		click(4);
		assertEquals("Knockback has been disabled.", lastMessage());
		click(4);
		assertEquals("Knockback is already disabled.", lastMessage());
		player.closeInventory();
		assertEquals(0, config().getMaximumLevel(Enchantment.KNOCKBACK));
	}

	@Test
	public void potionMenuTogglesFlagsThatLastAcrossARestart() throws Exception {
		server.dispatch(player, "/limits");
		click(0);
		assertEquals("Edit Potion Limits", title());
		assertEquals("Speed", name(0));
		assertEquals("Poison", name(11));
		assertEquals("Back to Main Menu", name(17));
		// In the Speed menu, slots 0, 1, 3 and 4 toggle enabled, splash, upgrade and extend, and
		// each button then offers the opposite. Slot 2 goes back.
		click(0);
		assertEquals("Speed", title());
		click(0);
		assertEquals("Speed is now disabled", lastMessage());
		assertEquals("Enable Potion", name(0));
		click(1);
		assertEquals("Speed splash is now disabled", lastMessage());
		click(3);
		assertEquals("Speed upgrade is now disabled", lastMessage());
		click(4);
		assertEquals("Speed extend is now disabled", lastMessage());
		assertEquals("Enable Extend", name(4));
		click(2);
		assertEquals("Edit Potion Limits", title());
		// All four flags turned off above must survive a stop and a fresh start in the same
		// folder.
		server.stop();
		new Server(folder).start();
		PotionData speed = config().getPotionData(PotionType.SPEED);
		assertFalse(speed.isEnabled() || speed.canSplash() || speed.canUpgrade() || speed.canExtend());
	}

	@Test
	public void namesReadBack() {
		for (Enchantment enchantment : Enchantment.values()) {
			assertSame(enchantment, Enchants.getByName(Enchants.getNameOf(enchantment)));
		}
		assertEquals("Bane of Arthropods", Enchants.getNameOf(Enchantment.DAMAGE_ARTHROPODS));
		assertEquals("Fire Aspect", Enchants.getNameOf(Enchantment.FIRE_ASPECT));
		// "damage all" is no in-game name, so it resolves through the Bukkit-name fallback.
		assertSame(Enchantment.DAMAGE_ALL, Enchants.getByName("damage all"));
		assertNull(Enchants.getByName("Sharper"));
		for (PotionType type : PotionType.values()) {
			assertSame(type, Potions.getByName(Potions.getNameOf(type)));
		}
		assertEquals("Fire Resistance", Potions.getNameOf(PotionType.FIRE_RESISTANCE));
	}

}

/*
 * Checks that the enchantment listener caps enchantments wherever an enchanted item appears:
 * enchanting table offers, anvil results, merchant inventories, death drops and fished items. Each
 * test starts from the limits set below: Sharpness 3, Fire Aspect 1 and Knockback 0. A limit of 0
 * removes the enchantment.
 */
package me.threadsafe.limitations.listener;

import static org.bukkit.enchantments.Enchantment.DAMAGE_ALL;
import static org.bukkit.enchantments.Enchantment.DURABILITY;
import static org.bukkit.enchantments.Enchantment.FIRE_ASPECT;
import static org.bukkit.enchantments.Enchantment.KNOCKBACK;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.threadsafe.limitations.ServerTest;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class EnchantmentListenerTest extends ServerTest {

	@BeforeEach
	public void limits() {
		config().setMaximumLevel(DAMAGE_ALL, 3);
		config().setMaximumLevel(FIRE_ASPECT, 1);
		config().setMaximumLevel(KNOCKBACK, 0);
	}

	/**
	 * Pairs of enchantment and level.
	 */
	private static Map<Enchantment, Integer> enchants(Object... pairs) {
		Map<Enchantment, Integer> enchants = new HashMap<Enchantment, Integer>();
		// Steps by two, reading each enchantment and then its level. An odd count throws on the
		// missing last level.
		for (int i = 0; i < pairs.length; i += 2) {
			enchants.put((Enchantment) pairs[i], (Integer) pairs[i + 1]);
		}
		return enchants;
	}

	private static ItemStack sword(Object... pairs) {
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		for (Map.Entry<Enchantment, Integer> entry : enchants(pairs).entrySet()) {
			sword.addEnchantment(entry.getKey(), entry.getValue());
		}
		return sword;
	}

	@Test
	public void enchantingTableLowersOffersAndDropsDisabledOnes() {
		// The offer map is edited in place. Sharpness 5 drops to 3, Unbreaking 3 stays, and
		// Knockback goes because its limit is 0.
		Map<Enchantment, Integer> offer = enchants(DAMAGE_ALL, 5, DURABILITY, 3, KNOCKBACK, 2);
		call(new EnchantItemEvent(offer));
		assertEquals(enchants(DAMAGE_ALL, 3, DURABILITY, 3), offer);
	}

	@Test
	public void anvilHoldsOldEnchantmentsAndCapsNewOnes() {
		AnvilInventory anvil = new AnvilInventory();
		anvil.setItem(0, sword(DAMAGE_ALL, 2, DURABILITY, 3));
		anvil.setItem(2, sword(DAMAGE_ALL, 5, DURABILITY, 2, FIRE_ASPECT, 2, KNOCKBACK, 2));
		// A click on the first slot leaves all four result enchantments in place.
		click(anvil, 0);
		assertEquals(4, anvil.getItem(2).getEnchantments().size());
		// Taking the result makes Sharpness and Unbreaking take the first item's levels, 2 and 3.
		// The new Fire Aspect is cut from 2 to 1, and Knockback is dropped.
		click(anvil, 2);
		assertEquals(enchants(DAMAGE_ALL, 2, DURABILITY, 3, FIRE_ASPECT, 1), anvil.getItem(2).getEnchantments());
	}

	@Test
	public void merchantClickCapsEveryItem() {
		Inventory merchant = new Inventory(InventoryType.MERCHANT, 3, "Villager");
		merchant.setItem(0, sword(DAMAGE_ALL, 5));
		merchant.setItem(2, sword(KNOCKBACK, 2, DURABILITY, 3));
		// One click on slot 1 caps both other slots. Sharpness 5 goes to 3, and Knockback is
		// removed while Unbreaking 3 stays.
		click(merchant, 1);
		assertEquals(enchants(DAMAGE_ALL, 3), merchant.getItem(0).getEnchantments());
		assertEquals(enchants(DURABILITY, 3), merchant.getItem(2).getEnchantments());
	}

	@Test
	public void deathDropsAreCapped() {
		// The list is mutable, because singletonList alone rejects changes. The capped sword is
		// read back from index 0.
		List<ItemStack> drops = new ArrayList<ItemStack>(Collections.singletonList(sword(DAMAGE_ALL, 4)));
		call(new PlayerDeathEvent(drops));
		assertEquals(enchants(DAMAGE_ALL, 3), drops.get(0).getEnchantments());
	}

	@Test
	public void caughtItemIsCapped() {
		// The null is the drop location, which is unused here. Knockback 1 is removed and
		// Sharpness 5 is cut to 3.
		Item caught = new Item(sword(DAMAGE_ALL, 5, KNOCKBACK, 1), null);
		call(new PlayerFishEvent(caught));
		assertEquals(enchants(DAMAGE_ALL, 3), caught.getItemStack().getEnchantments());
	}

}

/*
 * Checks that the potion listener refuses forbidden potions when they are drunk, thrown, splashed
 * or brewed, using the per-type flags in the configuration. It also checks PotionCombination's
 * prediction of brewing results and PotionData's flag checks. Refusals of potions held by the
 * player send the exact REFUSED text. Brewing refusals instead reset the stand and drop the
 * ingredient.
 */
package me.threadsafe.limitations.listener;

import static org.bukkit.potion.PotionType.FIRE_RESISTANCE;
import static org.bukkit.potion.PotionType.INSTANT_DAMAGE;
import static org.bukkit.potion.PotionType.INSTANT_HEAL;
import static org.bukkit.potion.PotionType.INVISIBILITY;
import static org.bukkit.potion.PotionType.NIGHT_VISION;
import static org.bukkit.potion.PotionType.POISON;
import static org.bukkit.potion.PotionType.REGEN;
import static org.bukkit.potion.PotionType.SLOWNESS;
import static org.bukkit.potion.PotionType.SPEED;
import static org.bukkit.potion.PotionType.STRENGTH;
import static org.bukkit.potion.PotionType.WATER;
import static org.bukkit.potion.PotionType.WEAKNESS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import me.threadsafe.limitations.ServerTest;
import me.threadsafe.limitations.util.PotionCombination;
import me.threadsafe.limitations.util.PotionData;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BrewingStand;
import org.bukkit.entity.Item;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.event.entity.PotionSplashEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.BrewEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.BrewerInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.Test;

public class PotionListenerTest extends ServerTest {

	/**
	 * This is the raw refusal, with the red colour code kept, because these asserts compare
	 * messages without stripColor.
	 */
	private static final String REFUSED = "\u00a7cYou are unable to use this potion.";
	/**
	 * A base potion for the brewing tests: ghast tear turns it into Regeneration, and disabling
	 * Speed forbids sugar on it.
	 */
	private static final ItemStack AWKWARD = new ItemStack(Material.POTION, 1, (short) 16);

	private final World world = new World();
	private final Location location = new Location();

	private static Potion potion(PotionType type, int level, boolean extended, boolean splash) {
		Potion potion = new Potion(type);
		potion.setLevel(level);
		potion.setHasExtendedDuration(extended);
		potion.setSplash(splash);
		return potion;
	}

	private static ItemStack item(PotionType type, int level, boolean splash) {
		return potion(type, level, false, splash).toItemStack(1);
	}

	private boolean drink(ItemStack item) {
		return call(new PlayerItemConsumeEvent(player, item)).isCancelled();
	}

	@Test
	public void drinkingAForbiddenPotionIsRefused() {
		config().getPotionData(SPEED).setCanUpgrade(false);
		assertFalse(drink(item(SPEED, 1, false)));
		assertTrue(drink(item(SPEED, 2, false)));
		assertEquals(REFUSED, player.getMessages().get(0));
		config().getPotionData(SPEED).setEnabled(false);
		assertTrue(drink(item(SPEED, 1, false)));
		// Still allowed: a plain potion item, and a sword carrying the Speed potion's data value,
		// so only potion items are judged.
		assertFalse(drink(new ItemStack(Material.POTION)));
		assertFalse(drink(new ItemStack(Material.DIAMOND_SWORD, 1, item(SPEED, 1, false).getDurability())));
	}

	@Test
	public void forbiddenSplashPotionsAreStopped() {
		config().getPotionData(SPEED).setCanSplash(false);
		// Thrown by the player: the launch is cancelled, the potion entity is removed and the
		// refusal is sent.
		ThrownPotion thrown = new ThrownPotion(item(SPEED, 1, true), player);
		assertTrue(call(new ProjectileLaunchEvent(thrown)).isCancelled());
		assertTrue(thrown.isRemoved());
		assertEquals(REFUSED, player.getMessages().get(0));
		assertFalse(call(new ProjectileLaunchEvent(new ThrownPotion(item(SLOWNESS, 1, true), player))).isCancelled());
		// With no shooter, the launch passes, and the potion is instead stopped and removed when
		// it splashes.
		ThrownPotion dispensed = new ThrownPotion(item(SPEED, 1, true), null);
		assertFalse(call(new ProjectileLaunchEvent(dispensed)).isCancelled());
		assertTrue(call(new PotionSplashEvent(dispensed)).isCancelled());
		assertTrue(dispensed.isRemoved());
	}

	private BrewerInventory stand(ItemStack potion, Material ingredient) {
		// A brewing time of 400 lets the tests see whether a cancelled brew resets it to 0.
		BrewerInventory inventory = new BrewerInventory(new BrewingStand(world, location, 400));
		inventory.setItem(0, potion);
		inventory.setIngredient(new ItemStack(ingredient));
		return inventory;
	}

	@Test
	public void brewingIntoAForbiddenPotionIsStopped() {
		config().getPotionData(SPEED).setCanUpgrade(false);
		BrewerInventory upgrade = stand(item(SPEED, 1, false), Material.GLOWSTONE_DUST);
		// Glowstone would upgrade Speed, which is forbidden. The brew is cancelled, its time is
		// set to 0, and the ingredient is taken out and dropped.
		assertTrue(call(new BrewEvent(upgrade)).isCancelled());
		assertEquals(0, upgrade.getHolder().getBrewingTime());
		assertNull(upgrade.getIngredient());
		Item dropped = world.getDropped().get(0);
		assertEquals(Material.GLOWSTONE_DUST, dropped.getItemStack().getType());
		// assertSame shows the drop uses the stand's own Location object.
		assertSame(location, dropped.getLocation());
		config().getPotionData(SPEED).setEnabled(false);
		BrewerInventory base = stand(AWKWARD, Material.SUGAR);
		assertTrue(call(new BrewEvent(base)).isCancelled());
		assertNull(base.getIngredient());
		config().getPotionData(INVISIBILITY).setEnabled(false);
		// Disabling Invisibility stops spider eye on Night Vision, although Night Vision itself is
		// allowed, so the listener judges the potion that would come out.
		assertTrue(call(new BrewEvent(stand(item(NIGHT_VISION, 1, false), Material.FERMENTED_SPIDER_EYE))).isCancelled());
		// Nothing restricts Strength, so its upgrade brews untouched, with the time and ingredient
		// kept.
		BrewerInventory allowed = stand(item(STRENGTH, 1, false), Material.GLOWSTONE_DUST);
		assertFalse(call(new BrewEvent(allowed)).isCancelled());
		assertEquals(400, allowed.getHolder().getBrewingTime());
		assertEquals(Material.GLOWSTONE_DUST, allowed.getIngredient().getType());
	}

	private static Potion brew(ItemStack potion, Material ingredient) {
		// Predicts the outcome without a stand: apply takes the ingredient, and getPotion reads
		// the result.
		PotionCombination combination = new PotionCombination(potion);
		combination.apply(new ItemStack(ingredient));
		return combination.getPotion();
	}

	@Test
	public void combinationPredictsTheBrewedPotion() {
		assertSame(REGEN, brew(AWKWARD, Material.GHAST_TEAR).getType());
		// Sugar changes nothing on a plain water bottle, which stays WATER.
		assertSame(WATER, brew(new ItemStack(Material.POTION), Material.SUGAR).getType());
		assertTrue(brew(item(SPEED, 1, false), Material.REDSTONE).hasExtendedDuration());
		// Redstone extends Speed but not Instant Health. Glowstone upgrades Speed to 2 but leaves
		// Fire Resistance at 1.
		assertFalse(brew(item(INSTANT_HEAL, 1, false), Material.REDSTONE).hasExtendedDuration());
		assertEquals(2, brew(item(SPEED, 1, false), Material.GLOWSTONE_DUST).getLevel());
		assertEquals(1, brew(item(FIRE_RESISTANCE, 1, false), Material.GLOWSTONE_DUST).getLevel());
		// Fermented spider eye turns Speed, Poison, Instant Health and Strength into the types
		// asserted, and leaves Regeneration as it is.
		assertSame(SLOWNESS, brew(item(SPEED, 1, false), Material.FERMENTED_SPIDER_EYE).getType());
		assertSame(INSTANT_DAMAGE, brew(item(POISON, 1, false), Material.FERMENTED_SPIDER_EYE).getType());
		assertSame(INSTANT_DAMAGE, brew(item(INSTANT_HEAL, 1, false), Material.FERMENTED_SPIDER_EYE).getType());
		assertSame(WEAKNESS, brew(item(STRENGTH, 1, false), Material.FERMENTED_SPIDER_EYE).getType());
		assertSame(REGEN, brew(item(REGEN, 1, false), Material.FERMENTED_SPIDER_EYE).getType());
	}

	@Test
	public void potionDataChecksEachFlagOnItsOwnType() {
		Potion extended = potion(SPEED, 1, true, false);
		Potion upgraded = potion(SPEED, 2, false, false);
		Potion splash = potion(SPEED, 1, false, true);
		PotionData noExtend = new PotionData(SPEED);
		noExtend.setCanExtend(false);
		PotionData noUpgrade = new PotionData(SPEED);
		noUpgrade.setCanUpgrade(false);
		PotionData noSplash = new PotionData(SPEED);
		noSplash.setCanSplash(false);
		// Each flag rejects only its own property: no-extend rejects the extended potion but
		// accepts the upgraded one, and likewise for the other two.
		assertFalse(noExtend.isValid(extended));
		assertTrue(noExtend.isValid(upgraded));
		assertFalse(noUpgrade.isValid(upgraded));
		assertTrue(noUpgrade.isValid(splash));
		assertFalse(noSplash.isValid(splash));
		assertTrue(noSplash.isValid(extended));
		// A splash Slowness passes splash-forbidding data built for Speed, and a null potion
		// counts as valid.
		assertTrue(noSplash.isValid(potion(SLOWNESS, 1, false, true)));
		assertTrue(noSplash.isValid(null));
	}

}

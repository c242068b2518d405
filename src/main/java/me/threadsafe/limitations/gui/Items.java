/*
 * Shared button stacks for the limits menus. The menus place these exact stacks, and the click
 * handlers recognise a button by equality with them. Stacks that share a material, such as
 * INCREASE and ENABLE_UPGRADE, DECREASE and ENABLE_EXTEND, or the three nether stars, differ only
 * by their display names.
 */
package me.threadsafe.limitations.gui;

import me.threadsafe.limitations.util.Item;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Items {

	public static final ItemStack PLACEHOLDER = Item.create(Material.STAINED_GLASS_PANE).data(8).name("&7").build();
	public static final ItemStack POTION = Item.create(Material.POTION).name("&bPotion Limits").build();
	public static final ItemStack ENCHANTMENT = Item.create(Material.ENCHANTED_BOOK).name("&eEnchant Limits").build();
	/**
	 * Both list menus put this in their last slot.
	 */
	public static final ItemStack BACK = Item.create(Material.NETHER_STAR).name("&cBack to Main Menu").build();
	public static final ItemStack BACK_POTION = Item.create(Material.NETHER_STAR).name("&cBack to Potion Limits").build();
	public static final ItemStack BACK_ENCHANT = Item.create(Material.NETHER_STAR).name("&cBack to Enchant Limits").build();
	public static final ItemStack INCREASE = Item.create(Material.GLOWSTONE_DUST).name("&aIncrease").build();
	public static final ItemStack DECREASE = Item.create(Material.REDSTONE).name("&cDecrease").build();
	/**
	 * Each ENABLE_ stack has a DISABLE_ partner of the same material. PotionEditGUI shows
	 * whichever one matches a flag's state and treats a click on either as the same toggle.
	 */
	public static final ItemStack ENABLE_POTION = Item.create(Material.POTION).name("&aEnable Potion").build();
	public static final ItemStack ENABLE_SPLASH = Item.create(Material.SULPHUR).name("&aEnable Splash").build();
	public static final ItemStack ENABLE_UPGRADE = Item.create(Material.GLOWSTONE_DUST).name("&aEnable Upgrade").build();
	public static final ItemStack ENABLE_EXTEND = Item.create(Material.REDSTONE).name("&aEnable Extend").build();
	public static final ItemStack DISABLE_POTION = Item.create(Material.POTION).name("&cDisable Potion").build();
	public static final ItemStack DISABLE_SPLASH = Item.create(Material.SULPHUR).name("&cDisable Splash").build();
	public static final ItemStack DISABLE_UPGRADE = Item.create(Material.GLOWSTONE_DUST).name("&cDisable Upgrade").build();
	public static final ItemStack DISABLE_EXTEND = Item.create(Material.REDSTONE).name("&cDisable Extend").build();
	
}

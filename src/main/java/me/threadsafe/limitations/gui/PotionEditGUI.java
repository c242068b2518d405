/*
 * A hopper menu that toggles four flags of one potion type: enabled, splash, upgrade and extend.
 * The PotionData it edits is the same object that LimitConfiguration holds, so each toggle changes
 * the stored limits directly, and save writes them later. Each instance listens while its
 * inventory is open and unregisters when it closes.
 */
package me.threadsafe.limitations.gui;

import me.threadsafe.limitations.Limitations;
import me.threadsafe.limitations.util.PotionData;
import me.threadsafe.limitations.util.Potions;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionType;

public class PotionEditGUI implements Listener {
	
	private final PotionType potion;
	private final Inventory inventory;
	/**
	 * This is the object held in the configuration map, so, unlike the enchantment editor, no
	 * write-back step is needed.
	 */
	private final PotionData data;
	
	public PotionEditGUI(PotionType potion) {
		this.potion = potion;
		this.inventory = Bukkit.createInventory(null, InventoryType.HOPPER, ChatColor.BLACK + Potions.getNameOf(potion));
		data = Limitations.getInstance().getConfiguration().getPotionData(potion);
		// The back button takes the middle slot, and updateContents fills the other four. That
		// call needs data, so it must come after the assignment above.
		inventory.setItem(2, Items.BACK_POTION);
		updateContents();
		Bukkit.getPluginManager().registerEvents(this, Limitations.getInstance());
	}
	
	public Inventory getInventory() {
		return inventory;
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		if (!(e.getWhoClicked() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getWhoClicked();
		if (e.getClickedInventory() == null || e.getCurrentItem() == null) {
			return;
		}
		Inventory inv = e.getClickedInventory();
		ItemStack item = e.getCurrentItem();
		if (inv.equals(inventory)) {
			e.setCancelled(true);
			// The enable and disable stacks of a pair are the same toggle. updateContents then
			// swaps the shown stack before the message reads the new state.
			if (item.equals(Items.DISABLE_POTION) || item.equals(Items.ENABLE_POTION)) {
				data.setEnabled(!data.isEnabled());
				updateContents();
				p.sendMessage(ChatColor.GRAY + Potions.getNameOf(potion) + " is now " + (data.isEnabled() ? "enabled" : "disabled"));
			} else if (item.equals(Items.DISABLE_SPLASH) || item.equals(Items.ENABLE_SPLASH)) {
				data.setCanSplash(!data.canSplash());
				updateContents();
				p.sendMessage(ChatColor.GRAY + Potions.getNameOf(potion) + " splash is now " + (data.canSplash() ? "enabled" : "disabled"));
			} else if (item.equals(Items.DISABLE_UPGRADE) || item.equals(Items.ENABLE_UPGRADE)) {
				data.setCanUpgrade(!data.canUpgrade());
				updateContents();
				p.sendMessage(ChatColor.GRAY + Potions.getNameOf(potion) + " upgrade is now " + (data.canUpgrade() ? "enabled" : "disabled"));
			} else if (item.equals(Items.DISABLE_EXTEND) || item.equals(Items.ENABLE_EXTEND)) {
				data.setCanExtend(!data.canExtend());
				updateContents();
				p.sendMessage(ChatColor.GRAY + Potions.getNameOf(potion) + " extend is now " + (data.canExtend() ? "enabled" : "disabled"));
			}
		}
	}
	
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e) {
		if (e.getInventory().equals(inventory)) {
			// Nothing is saved here, because each toggle has already changed the shared data.
			HandlerList.unregisterAll(this);
		}
	}
	
	/**
	 * Each slot shows the action a click would take: a flag that is on shows its DISABLE stack,
	 * and a flag that is off shows ENABLE. Slot 2 stays with the back button.
	 */
	public void updateContents() {
		inventory.setItem(0, data.isEnabled() ? Items.DISABLE_POTION : Items.ENABLE_POTION);
		inventory.setItem(1, data.canSplash() ? Items.DISABLE_SPLASH : Items.ENABLE_SPLASH);
		inventory.setItem(3, data.canUpgrade() ? Items.DISABLE_UPGRADE : Items.ENABLE_UPGRADE);
		inventory.setItem(4, data.canExtend() ? Items.DISABLE_EXTEND : Items.ENABLE_EXTEND);
	}
	
}

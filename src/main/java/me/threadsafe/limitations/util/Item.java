/*
 * A fluent builder wrapping one ItemStack. Each setter changes that same stack and returns the
 * builder. build hands back the stack itself, so any later call on the builder still alters an
 * already built item.
 */
package me.threadsafe.limitations.util;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builder for the items shown in the GUIs.
 *
 */
public class Item {

    private final ItemStack item;

    private Item(ItemStack item) {
        this.item = item;
    }

    public static Item create(Material material) {
        return new Item(new ItemStack(material));
    }

    public static Item create(ItemStack item) {
        return new Item(item);
    }

    public Item data(int data) {
        item.setDurability((short) data);
        return this;
    }

    /**
     * Colour codes written with & are translated.
     */
    public Item name(String name) {
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
        // getItemMeta gives a copy, so the new name only lands once the meta is set back.
        item.setItemMeta(meta);
        return this;
    }

    public ItemStack build() {
        return item;
    }
}

/*
 * Switches a player's open menu to another inventory. When type, size and title all match, the
 * open window is reused by copying the new contents into it. Otherwise the player's inventory is
 * closed and the new one is opened a tick later.
 */
package me.threadsafe.limitations.util;

import me.threadsafe.limitations.Limitations;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Utility class for inventories.
 *
 */
public class Inventories {

    public static void openNew(final Player player, Inventory old, final Inventory inv) {
        if (old.getType() == inv.getType() && old.getSize() == inv.getSize() && old.getName().equals(inv.getName())) {
            /* Same inventory, set contents */
            old.setContents(inv.getContents());
        } else {
            /* Close entire inventory & open again next tick. */
            player.closeInventory();
            // The reopen runs one tick later through the scheduler rather than right after
            // closeInventory.
            new BukkitRunnable() {
                @Override
                public void run() {
                    player.openInventory(inv);
                }
            }.runTaskLater(Limitations.getInstance(), 1L);
        }
    }
}

package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** Stand-in for Bukkit's org.bukkit.entity.Player: a player online. */
public interface Player extends CommandSender {
    InventoryView openInventory(Inventory inventory);
}

package org.bukkit.inventory;

/** Stand-in for Bukkit's org.bukkit.inventory.InventoryView: an inventory that a player has open. */
public interface InventoryView {
}

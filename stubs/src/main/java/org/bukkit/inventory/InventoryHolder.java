package org.bukkit.inventory;

/** Stand-in for Bukkit's org.bukkit.inventory.InventoryHolder: the owner of an inventory. */
public interface InventoryHolder {
}

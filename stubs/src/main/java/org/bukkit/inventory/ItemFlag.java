package org.bukkit.inventory;

/** Stand-in for Bukkit's org.bukkit.inventory.ItemFlag: what an item's tooltip hides. */
public enum ItemFlag {
    HIDE_ATTRIBUTES
}

package org.bukkit.inventory;

/** Stand-in for Bukkit's org.bukkit.inventory.Inventory. */
public interface Inventory {
    int getSize();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);
}

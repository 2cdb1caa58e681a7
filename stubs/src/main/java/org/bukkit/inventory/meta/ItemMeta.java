package org.bukkit.inventory.meta;

import org.bukkit.inventory.ItemFlag;

/** Stand-in for Bukkit's org.bukkit.inventory.meta.ItemMeta: an item's display name and flags. */
public interface ItemMeta {
    String getDisplayName();

    void setDisplayName(String name);

    void addItemFlags(ItemFlag... flags);
}

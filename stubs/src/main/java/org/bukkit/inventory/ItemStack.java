package org.bukkit.inventory;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/** Stand-in for Bukkit's org.bukkit.inventory.ItemStack: getItemMeta gives a copy to edit and set back. */
public class ItemStack {
    private final Material type;
    private Meta meta = new Meta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return meta.copy();
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        // Null throws here; Bukkit's setItemMeta takes null to clear the meta.
        meta = ((Meta) itemMeta).copy();
        return true;
    }

    private static final class Meta implements ItemMeta {
        private String displayName;
        private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

        Meta copy() {
            Meta copy = new Meta();
            copy.displayName = displayName;
            copy.flags.addAll(flags);
            return copy;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }

        @Override
        public void addItemFlags(ItemFlag... itemFlags) {
            Collections.addAll(flags, itemFlags);
        }
    }
}

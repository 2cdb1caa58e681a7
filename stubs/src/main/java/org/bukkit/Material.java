package org.bukkit;

/** Stand-in for Bukkit's org.bukkit.Material: the items that the plug-in uses. */
public enum Material {
    DIAMOND_BLOCK, DIAMOND, NETHERITE_BOOTS, NETHERITE_HELMET, GLOWSTONE_DUST, ENCHANTED_BOOK
}

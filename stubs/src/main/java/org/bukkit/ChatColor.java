package org.bukkit;

/** Stand-in for Bukkit's org.bukkit.ChatColor: the colours that the plug-in uses, as chat colour codes. */
public enum ChatColor {
    RED('c'), WHITE('f'), GREEN('a'), GOLD('6'), AQUA('b'), LIGHT_PURPLE('d'), DARK_PURPLE('5');

    public static final char COLOR_CHAR = '\u00A7';
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return new String(new char[] {COLOR_CHAR, code});
    }
}

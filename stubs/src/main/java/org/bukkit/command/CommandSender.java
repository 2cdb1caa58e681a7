package org.bukkit.command;

/** Stand-in for Bukkit's org.bukkit.command.CommandSender. */
public interface CommandSender {
    void sendMessage(String message);

    String getName();

    boolean hasPermission(String name);
}

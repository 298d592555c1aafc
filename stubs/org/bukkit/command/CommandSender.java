// Stands in for the Bukkit API, which no reachable registry serves.
package org.bukkit.command;

/** Whoever sends a command: the console or a player. */
public interface CommandSender {
    void sendMessage(String message);

    boolean isOp();

    boolean hasPermission(String name);
}

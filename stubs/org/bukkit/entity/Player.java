// Stands in for the Bukkit API, which no reachable registry serves.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** A player online on the server. */
public interface Player extends CommandSender {
}

package org.bukkit.command;

/** Stand-in for the server's command executor (Spigot 1.7.10). */
public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

package org.bukkit.command;

import java.util.List;

/** Stand-in for the server's tab completer (Spigot 1.7.10). */
public interface TabCompleter {

    List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args);
}

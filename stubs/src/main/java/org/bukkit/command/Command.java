package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/** Stand-in for a command that plugin.yml declares (Spigot 1.7.10), run by its executor. */
public class Command {

    private CommandExecutor executor;

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** The source gets the message; other ops and the console get it greyed, with the source's name. */
    public static void broadcastCommandMessage(CommandSender source, String message) {
        source.sendMessage(message);
        String notice = "\u00A77\u00A7o[" + source.getName() + ": " + message + "\u00A77\u00A7o]";
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player != source && player.isOp()) player.sendMessage(notice);
        }
        if (source != Bukkit.getServer().console) Bukkit.getServer().console.sendMessage(notice);
    }
}

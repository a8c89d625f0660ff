/*
 * Tells any sender where to donate, with no permission check.
 */
package me.mirator.framework.commands;

import me.mirator.framework.Framework;
import me.mirator.framework.utils.ColorText;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DonateCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // The store link is read from the plugin config's Server.Store key each time the command
        // runs.
        sender.sendMessage(ColorText.translate("&eYou can donate at &f" + Framework.getPlugin().getConfig().getString("Server.Store")));

        return true;
    }
}

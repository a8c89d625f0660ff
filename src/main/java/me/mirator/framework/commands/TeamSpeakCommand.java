/*
 * Shows any sender, with no permission check, the TeamSpeak address read from the plugin config
 * under Server.TeamSpeak.
 */
package me.mirator.framework.commands;

import me.mirator.framework.Framework;
import me.mirator.framework.utils.ColorText;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TeamSpeakCommand implements CommandExecutor {

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {

        // getString yields null for a missing key, and that prints as the word null.
        sender.sendMessage(
                ColorText.translate("&eTeamSpeak3 IP: &f" + Framework.getPlugin().getConfig().getString("Server.TeamSpeak"))
        );
        return true;
    }

}

/*
 * Toggles the server-wide stop-lag mode held in StopLagHandler and tells the sender which mode is
 * now active. Each call inverts the current flag, so two runs put the server back where it
 * started. Permission is checked first, as in the other commands.
 */
package me.mirator.framework.commands;

import me.mirator.framework.handler.LanguageHandler;
import me.mirator.framework.handler.StopLagHandler;
import me.mirator.framework.utils.ColorText;
import me.mirator.framework.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StopLagCommand implements CommandExecutor {

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        if (!sender.hasPermission(Utils.PERMISSION + "stoplag")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (LanguageHandler.isEnglish(player)) player.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
                else if (LanguageHandler.isSpanish(player)) player.sendMessage(ColorText.translate(Utils.NO_PERMISOS));
            } else sender.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
            return true;
        }

        // This holds the state after the toggle, so the message below tells the new mode.
        boolean serverStopLag = !StopLagHandler.isStopLagEnabled();

        // When the new flag is true the sender reads that intensive activity is no longer allowed;
        // when it is false, that it now is.
        StopLagHandler.setServerStopLag(serverStopLag);

        sender.sendMessage(ColorText.translate("&eServer is " + (serverStopLag ? "&ano longer" : "&enow") + " &eallowing intensive activity."));
        return true;
    }

}

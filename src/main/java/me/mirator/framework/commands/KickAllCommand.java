/*
 * Kicks every online player except those who are both op and hold utilities.player.staff, using
 * the joined arguments as the kick message. The kickall permission is checked first, with the
 * refusal worded according to LanguageHandler for players.
 */
package me.mirator.framework.commands;

import me.mirator.framework.handler.LanguageHandler;
import me.mirator.framework.utils.ColorText;
import me.mirator.framework.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KickAllCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!sender.hasPermission(Utils.PERMISSION + "kickall")) {

            if (sender instanceof Player) {
                Player player = (Player) sender;

                if (LanguageHandler.isEnglish(player)) {
                    player.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
                } else if (LanguageHandler.isSpanish(player))
                    player.sendMessage(ColorText.translate(Utils.NO_PERMISOS));

            } else
                sender.sendMessage(ColorText.translate(Utils.NO_PERMISSION));

            return true;
        }

        if (args.length < 1) {
            sender.sendMessage(ColorText.translate("&cUsage: /" + label + " <reason...>"));
        } else {
            String reason = "";
            // Arguments are joined with a trailing space each, so "server restart" becomes the
            // kick text "server restart ".
            for (int r = 0; r < args.length; r++) {
                reason = reason + args[r] + " ";
            }
            for (Player online : Bukkit.getOnlinePlayers()) {
                // Both conditions are needed to be spared; an op without the staff permission, or
                // the sender themselves if they miss either, is kicked too.
                if (online.hasPermission("utilities.player.staff") && online.isOp()) {
                }else {
                    online.kickPlayer(ColorText.translate(reason));
                }
            }
            // The confirmation goes to the sender and to command-broadcast admins after the loop.
            Command.broadcastCommandMessage(sender, ColorText.translate("&eYou have kicked to all players!"));
        }

        return true;
    }
}

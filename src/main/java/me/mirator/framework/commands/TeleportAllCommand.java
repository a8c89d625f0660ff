/*
 * Pulls every online player to the location of the player who ran the command. Only players can
 * use it because a target location is needed, and the teleportall permission is checked after
 * that.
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

public class TeleportAllCommand implements CommandExecutor {

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(ColorText.translate("&cYou must be player to execute this command."));
            return true;
        }

        Player player = (Player) sender;
        if (!player.hasPermission(Utils.PERMISSION + "teleportall")) {
            if (LanguageHandler.isEnglish(player)) player.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
            else if (LanguageHandler.isSpanish(player)) player.sendMessage(ColorText.translate(Utils.NO_PERMISOS));
            return true;
        }

        // A count of one or less means the sender is alone online, so there is nobody to move.
        if (Bukkit.getOnlinePlayers().size() <= 1)
            player.sendMessage(ColorText.translate("&cThere are no online players."));
        else {
            // The sender is in this collection too and is teleported onto their own location; the
            // location is read again for each target.
            for (Player online : Bukkit.getOnlinePlayers())
                online.teleport(player.getLocation());

            // broadcastCommandMessage reports the action to the sender and to admins who receive
            // command broadcasts.
            Command.broadcastCommandMessage(player, ColorText.translate("&eThe all players has been teleported to your location."));
        }
        return true;
    }

}

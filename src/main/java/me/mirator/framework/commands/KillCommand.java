/*
 * Kills a named online player by setting their health to zero, for senders holding the kill
 * permission; the console may use it as well.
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

public class KillCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!sender.hasPermission(Utils.PERMISSION + "kill")) {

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

        // Only the first argument is read; extra ones are ignored.
        if (args.length < 1) {
            sender.sendMessage(ColorText.translate("&cUsage: /" + label + " <playerName>"));
        } else {

            Player target = Bukkit.getPlayer(args[0]);
            // Utils.isOnline receives both the sender and the lookup result; when it returns
            // false, the typed name is reported as not found and nothing happens.
            if (!Utils.isOnline(sender, target)) {
                Utils.PLAYER_NOT_FOUND(sender, args[0]);
                return true;
            }

            // Health 0 kills the target through the server's normal death path.
            target.setHealth(0.0D);
            Command.broadcastCommandMessage(sender, ColorText.translate("&eYou killed to &b" + target.getName() + "&e."));
        }

        return true;
    }
}

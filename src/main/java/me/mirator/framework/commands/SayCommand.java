/*
 * Broadcasts the sender's text to the whole server, prefixed with the sender's name in brackets,
 * for senders holding the say permission.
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

public class SayCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!sender.hasPermission(Utils.PERMISSION + "say")) {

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
            sender.sendMessage(ColorText.translate("&cUsage: /" + label + " <text...>"));
        } else {
            String text = "";
            // Words are joined with a trailing space each, so the broadcast line ends with a
            // space.
            for (int t = 0; t < args.length; t++) {
                text = text + args[t] + " ";
            }
            // Only the name prefix passes through ColorText.translate; the text is appended after
            // it, so the sender's own & codes are not translated here.
            Bukkit.broadcastMessage(ColorText.translate("&9[" + sender.getName() + "] ") + text);
        }

        return true;
    }
}

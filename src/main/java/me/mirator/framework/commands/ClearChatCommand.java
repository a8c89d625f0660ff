/*
 * Clears the visible chat of every non-op player by flooding it with blank lines, then announces
 * to everyone who did it and why. Access is gated by the clearchat permission under
 * Utils.PERMISSION. A denied player gets the refusal in English or Spanish according to
 * LanguageHandler, and a non-player sender gets the English text.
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

public class ClearChatCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // A player whose language is neither English nor Spanish gets no message here, yet the
        // command still stops.
        if (!sender.hasPermission(Utils.PERMISSION + "clearchat")) {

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
            sender.sendMessage(ColorText.translate("&cUsage: /" + label + " <reason>"));
        } else {
            // Each argument is joined with a trailing space, so args {"spam", "bots"} give "spam
            // bots " and the broadcast reads "for spam bots .".
            String reason = "";
            for (int r = 0; r < args.length; r++) {
                reason = reason + args[r] + " ";
            }
            for (Player online : Bukkit.getOnlinePlayers()) {
                // Ops keep their chat history; only non-op players receive the blank lines.
                if (!online.isOp()) {
                    // 120 blank lines push the previous chat out of view
                    online.sendMessage(new String[120]);
                }
            }
            if (sender instanceof Player) {
                Player player = (Player) sender;
                Bukkit.broadcastMessage(ColorText.translate("&a" + player.getDisplayName() + " &ehas cleared the global chat for &7" + reason + "&e."));
            } else {
                Bukkit.broadcastMessage(ColorText.translate("&aSystem &ehas cleared the global chat for &7" + reason + "&e."));
            }
        }

        return true;
    }
}

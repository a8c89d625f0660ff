/*
 * Toggles the server-wide chat mute flag held by ChatHandler and broadcasts who changed it. Only
 * the mutechat permission is checked; arguments are ignored, so every permitted call simply
 * inverts the flag.
 */
package me.mirator.framework.commands;

import me.mirator.framework.handler.ChatHandler;
import me.mirator.framework.handler.LanguageHandler;
import me.mirator.framework.utils.ColorText;
import me.mirator.framework.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MuteChatCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!sender.hasPermission(Utils.PERMISSION + "mutechat")) {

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


        // This flips the current state.
        if (ChatHandler.isMuted()) {
            // ChatHandler is used through static calls, so there is no per-command state here; the
            // next /mutechat reads the value set by this one.
            ChatHandler.setChatMuted(false);
            // sender.getName is used, so a toggle from the console names the console sender.
            Bukkit.broadcastMessage(ColorText.translate("&eServer chat has been &aunmuted &eby " + sender.getName() + '.'));
        } else {
            ChatHandler.setChatMuted(true);
            Bukkit.broadcastMessage(ColorText.translate("&eServer chat has been &cmuted &eby " + sender.getName() + '.'));
        }


        return true;
    }
}

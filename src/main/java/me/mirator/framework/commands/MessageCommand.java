/*
 * Sends a private message from the sender to a named player and echoes it to both. It then records
 * each as the other's last partner in the plugin's shared last-message map so the reply command
 * can find them. It plays a sound to the recipient unless they opted out, and copies the text to
 * every online player with social spy enabled. Usage is shown when the name or the text is
 * missing.
 */
package me.mirator.framework.commands;

import me.mirator.framework.Framework;
import me.mirator.framework.handler.MessagesHandler;
import me.mirator.framework.utils.ColorText;
import me.mirator.framework.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessageCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(args.length < 1) {
            sender.sendMessage(ColorText.translate("&cUsage: /" + label + " <playerName> <text...>"));
        } else {
            Player target = Bukkit.getPlayer(args[0]);
            // The target is checked before the text is read, so a failed lookup is reported with
            // the name exactly as typed.
            if (!Utils.isOnline(sender, target)) {
                Utils.PLAYER_NOT_FOUND(sender, args[0]);
                return true;
            }

            if(args.length > 1) {
                String message = "";

                // Everything after the name is joined with single spaces plus a trailing space, so
                // ["Steve", "hi", "there"] gives "hi there ".
                for(int i = 1; i < args.length; i++) {
                    message = message + args[i] + " ";
                }

                if(target.equals(sender)) {
                    sender.sendMessage(ColorText.translate("&cYou cannot send message to yourself."));
                    return true;
                }

                if(MessagesHandler.isMessagesDisabled(target)) {
                    sender.sendMessage(ColorText.translate("&cThis player has private messages disabled."));
                    return true;
                }

                sender.sendMessage(ColorText.translate("&9(To &f" + target.getName() + "&9) &7" + message));
                target.sendMessage(ColorText.translate("&9(From &f" + sender.getName() + "&9) &7" + message));

                // Both directions are stored so either player can answer with the reply command; a
                // later conversation overwrites these entries.
                Framework.getPlugin().getLastMessage().put(sender.getName(), target.getName());
                Framework.getPlugin().getLastMessage().put(target.getName(), sender.getName());

                if(!MessagesHandler.isSoundDisabled(target)) target.playSound(target.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
                for(Player online : Bukkit.getOnlinePlayers()) {
                    if(MessagesHandler.isSocialSpyEnabled(online)) {
                        online.sendMessage(ColorText.translate("&9(SocialSpy) &d" + sender.getName() + " &f-> &d" + target.getName() + "&7: &f" + message));
                    }
                }
            } else {
                sender.sendMessage(ColorText.translate("&cUsage: /" + label + " <playerName> <text...>"));
            }
        }
        return true;
    }
}

/*
 * Replies to whoever the sender last exchanged a private message with, looked up by name in the
 * plugin's shared last-message map that the message command also fills. The reply takes the same
 * path as a direct message: target checks, echo to both players, map refresh, optional sound and
 * social spy copies. A sender with no stored partner gets no output.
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

public class ReplyCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(args.length < 1) {
            sender.sendMessage(ColorText.translate("&cUsage: /" + label + " <text...>"));
        } else {
            // Only senders already paired by an earlier message or reply pass here. The stored
            // value is a player name rather than a Player, so it is resolved again each time.
            if(Framework.getPlugin().getLastMessage().containsKey(sender.getName())) {
                Player target = Bukkit.getPlayer(Framework.getPlugin().getLastMessage().get(sender.getName()));
                if (!Utils.isOnline(sender, target)) {
                    Utils.PLAYER_NOT_FOUND(sender, Framework.getPlugin().getLastMessage().get(sender.getName()));
                    return true;
                }

                String reply = "";

                // Unlike the message command, every argument is text, so joining starts at index
                // 0; "ok thanks" becomes "ok thanks ".
                for(int i = 0; i < args.length; i++) {
                    reply = reply + args[i] + " ";
                }

                if(target.equals(sender)) {
                    sender.sendMessage(ColorText.translate("&cYou cannot send message to yourself."));
                    return true;
                }

                if(MessagesHandler.isMessagesDisabled(target)) {
                    sender.sendMessage(ColorText.translate("&cThis player has private messages disabled."));
                    return true;
                }

                sender.sendMessage(ColorText.translate("&9(To &f" + target.getName() + "&9) &7" + reply));
                target.sendMessage(ColorText.translate("&9(From &f" + sender.getName() + "&9) &7" + reply));

                // Storing both entries again keeps the pair linked. The target's next reply then
                // returns to this sender even if the target has since talked to someone else.
                Framework.getPlugin().getLastMessage().put(sender.getName(), target.getName());
                Framework.getPlugin().getLastMessage().put(target.getName(), sender.getName());

                if(!MessagesHandler.isSoundDisabled(target)) target.playSound(target.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);

                for(Player online : Bukkit.getOnlinePlayers()) {
                    if(MessagesHandler.isSocialSpyEnabled(online)) {
                        online.sendMessage(ColorText.translate("&9(SocialSpy) &d" + sender.getName() + " &f-> &d" + target.getName() + "&7: &f" + reply));
                    }
                }
            }
        }
        return true;
    }
}

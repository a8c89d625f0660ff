/*
 * Sets the shared chat delay held by ChatHandler from one numeric argument and announces the
 * change to every online player. Non-numeric input is rejected with a message to the sender only,
 * and zero or negative values fall back to ChatHandler's default delay. The command is gated by
 * the mutechat permission node.
 */
package me.mirator.framework.commands;

import me.mirator.framework.handler.ChatHandler;
import me.mirator.framework.handler.LanguageHandler;
import me.mirator.framework.utils.ColorText;
import me.mirator.framework.utils.Utils;

import net.minecraft.util.com.google.common.primitives.Ints;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SlowChatCommand implements CommandExecutor {

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        if (!sender.hasPermission(Utils.PERMISSION + "mutechat")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (LanguageHandler.isEnglish(player)) player.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
                else if (LanguageHandler.isSpanish(player)) player.sendMessage(ColorText.translate(Utils.NO_PERMISOS));
            } else sender.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
            return true;
        }

        // Only the first argument is read; any further arguments are ignored.
        if (args.length < 1) sender.sendMessage(ColorText.translate("&cUsage: /" + label + " <time>"));
        else {

            // tryParse returns null instead of throwing, both for text such as abc and for numbers
            // outside the int range, and the null check below catches both cases.
            Integer time = Ints.tryParse(args[0]);

            if (time == null) {
                sender.sendMessage(ColorText.translate("&c'" + args[0] + "' is not a valid number."));
                return true;
            }

            // Zero or less puts the delay back to its default.
            if (time <= 0) {
                ChatHandler.setChatDelay(ChatHandler.DEFAULT_CHAT_DELAY);
                Bukkit.broadcastMessage(ColorText.translate("&eChat delay has been set to default!"));
                return true;
            }

            // The parsed value goes to ChatHandler unchanged, and the broadcast names no unit, so
            // the unit is whatever ChatHandler applies.
            ChatHandler.setChatDelay(time);
            Bukkit.broadcastMessage(ColorText.translate("&eChat delay is now of " + time + " by " + sender.getName() + '.'));
        }
        return true;
    }

}

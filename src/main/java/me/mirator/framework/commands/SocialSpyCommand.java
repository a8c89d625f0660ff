/*
 * Flips the social-spy flag kept by MessagesHandler, either for the sender when no argument is
 * given or for the named online player. This class sends no confirmation of its own on success.
 */
package me.mirator.framework.commands;

import me.mirator.framework.handler.LanguageHandler;
import me.mirator.framework.handler.MessagesHandler;
import me.mirator.framework.utils.ColorText;
import me.mirator.framework.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SocialSpyCommand implements CommandExecutor {

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        if (!sender.hasPermission(Utils.PERMISSION + "socialspy")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (LanguageHandler.isEnglish(player)) player.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
                else if (LanguageHandler.isSpanish(player)) player.sendMessage(ColorText.translate(Utils.NO_PERMISOS));
            } else sender.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
            return true;
        }

        // The sender is passed as it is, so the console can toggle its own flag too; the new value
        // is the negation of the state read just before.
        if (args.length < 1) MessagesHandler.setSocialSpy(sender, !MessagesHandler.isSocialSpyEnabled(sender));
        else {
            // getPlayer matches online players by name; when isOnline rejects the result, the name
            // as typed is reported through PLAYER_NOT_FOUND and the command ends.
            Player target = Bukkit.getPlayer(args[0]);
            if (!Utils.isOnline(sender, target)) {
                Utils.PLAYER_NOT_FOUND(sender, args[0]);
                return true;
            }

            MessagesHandler.setSocialSpy(target, !MessagesHandler.isSocialSpyEnabled(target));
        }

        return true;
    }

}

/*
 * Sets a player's food level to full, either the sender's own or a named online target's. Only
 * players can run it, and the feed permission is checked before arguments are read; a refusal is
 * sent in English or Spanish according to LanguageHandler.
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

public class FeedCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(ColorText.translate("&cYou must be player to execute this command."));
            return true;
        }
        Player player = (Player) sender;

        if (!player.hasPermission(Utils.PERMISSION + "feed")) {

            if (LanguageHandler.isEnglish(player)) {
                player.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
            } else if (LanguageHandler.isSpanish(player))
                player.sendMessage(ColorText.translate(Utils.NO_PERMISOS));

            return true;
        }

        if (args.length < 1) {
            // 20 is the full food level, so an already full player is told so and nothing changes.
            if (player.getFoodLevel() == 20) {
                player.sendMessage(ColorText.translate("&c" + player.getName() + " already has full hunger."));
                return true;
            }

            player.setFoodLevel(20);
            // Command.broadcastCommandMessage sends the text to the sender and to admins
            // subscribed to command broadcasts.
            Command.broadcastCommandMessage(player, ColorText.translate("&eFed!"));
        } else {

            Player target = Bukkit.getPlayer(args[0]);
            // Utils.isOnline gets the sender too; whatever it checks, a false result sends the
            // not-found message for the typed name.
            if (!Utils.isOnline(player, target)) {
                Utils.PLAYER_NOT_FOUND(player, args[0]);
                return true;
            }

            if (target.getFoodLevel() == 20) {
                player.sendMessage(ColorText.translate("&c" + target.getName() + " already has full hunger."));
                return true;
            }

            target.setFoodLevel(20);
            // The target is told directly, while the sender and admins get the broadcast naming
            // the target.
            target.sendMessage(ColorText.translate("&eFed!"));
            Command.broadcastCommandMessage(player, ColorText.translate("&b" + target.getName() + " &eFed!"));
        }

        return true;
    }
}

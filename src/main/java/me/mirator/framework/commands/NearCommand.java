/*
 * Lists the other players near the sender with their distance, as one colored line. Only players
 * with the near permission can use it.
 */
package me.mirator.framework.commands;

import me.mirator.framework.handler.LanguageHandler;
import me.mirator.framework.utils.ColorText;
import me.mirator.framework.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class NearCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(ColorText.translate("&cYou must be player to execute this command."));
            return true;
        }
        Player player = (Player) sender;

        if (!player.hasPermission(Utils.PERMISSION + "near")) {
            if (LanguageHandler.isEnglish(player)) {
                player.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
            } else if (LanguageHandler.isSpanish(player))
                player.sendMessage(ColorText.translate(Utils.NO_PERMISOS));

            return true;
        }

        StringBuilder nearList = new StringBuilder("");
        // Utils.getNearby gives the entities to scan around the sender's location for the argument
        // 200; non-player entities are skipped.
        for (Entity near : Utils.getNearby(player.getLocation(), 200)) {
            if (near instanceof Player) {
                Player nearby = (Player) near;
                // The sender and anyone the sender cannot see are left out, so hidden players do
                // not appear in the list.
                if ((nearby == player) || (!player.canSee(nearby))) {
                    continue;
                }
                // The separator goes only before the second and later entries, so the list never
                // starts with a comma.
                if (nearList.length() > 0) {
                    nearList.append("§7, ");
                }
                // Distance is cast to int, dropping the fraction, so 12.9 blocks shows as 12.
                nearList.append("§e" + nearby.getName() + " §7(§9" + (int) player.getLocation().distance(nearby.getLocation()) + "§7)§a");
            }
        }

        player.sendMessage(ColorText.translate("&6Nearby Players:"));
        player.sendMessage(ColorText.translate("&7» &e" + (nearList.length() > 0 ? nearList.toString().trim() : "§cThere are no players nearby.")));


        return true;
    }
}

/*
 * Reports the server's recent ticks per second and a lag percentage derived from it, colored
 * green, yellow or red by how close TPS is to 20.
 */
package me.mirator.framework.commands;

import me.mirator.framework.handler.LanguageHandler;
import me.mirator.framework.utils.ColorText;
import me.mirator.framework.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LagCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!sender.hasPermission(Utils.PERMISSION + "lag")) {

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

        // Index 0 of Spigot's getTPS array is the one-minute average.
        double tps =  Bukkit.spigot().getTPS()[0];
        // Lag is the share of the 20 TPS target being missed, rounded to a whole percent: 19 TPS
        // gives (1 - 0.95) * 100, about 5, rounded to 5.
        double lag = Math.round((1.0 - tps / 20.0) * 100.0);
        ChatColor color;
        // 18 and above is green, 15 up to 18 is yellow, anything lower is red; the same color is
        // used for both lines.
        if (tps >= 18) {
            color = ChatColor.GREEN;
        } else if (tps >= 15) {
            color = ChatColor.YELLOW;
        } else {
            color = ChatColor.RED;
        }
        // Multiplying by 10000, rounding and dividing keeps four decimals, so 19.123456 shows as
        // 19.1235.
        sender.sendMessage(ColorText.translate("&6Ticks Per Seconds: " + color + Math.round(tps * 10000.0) / 10000.0 + '.'));
        sender.sendMessage(ColorText.translate("&6Lag: " + color + Math.round(lag * 10000.0) / 10000.0 + '%'));

        return true;
    }
}

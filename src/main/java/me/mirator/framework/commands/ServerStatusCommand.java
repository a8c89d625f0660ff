/*
 * Answers a status request with the online player count, the server's ticks per second and how
 * long the JVM has been running, framed by two strike-through rule lines. A sender without the
 * serverstatus permission gets a no-permission notice instead, chosen by the player's language,
 * while the console gets the NO_PERMISSION text.
 */
package me.mirator.framework.commands;

import java.lang.management.ManagementFactory;

import me.mirator.framework.handler.LanguageHandler;
import me.mirator.framework.utils.ColorText;
import me.mirator.framework.utils.Utils;

import net.minecraft.util.org.apache.commons.lang3.time.DurationFormatUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ServerStatusCommand implements CommandExecutor {

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        if (!sender.hasPermission(Utils.PERMISSION + "serverstatus")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (LanguageHandler.isEnglish(player)) player.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
                else if (LanguageHandler.isSpanish(player)) player.sendMessage(ColorText.translate(Utils.NO_PERMISOS));
            } else sender.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
            // Returning true after the notice stops Bukkit from also printing the command's usage
            // text.
            return true;
        }

        // Start time is in epoch milliseconds, so subtracting it from the current clock gives the
        // uptime in milliseconds.
        long startTime = ManagementFactory.getRuntimeMXBean().getStartTime();

        // Both flags drop zero units at the start and at the end, so 3,600,000 ms prints as 1 hour
        // rather than 0 days 1 hour 0 minutes 0 seconds.
        String upTime = DurationFormatUtils.formatDurationWords(System.currentTimeMillis() - startTime, true, true);

        sender.sendMessage(ColorText.translate("&7&m-------------------------------------"));
        sender.sendMessage(ColorText.translate("&6Online Players: &7" + Utils.getOnlinePlayers().size()));
        // Index 0 is Spigot's one-minute average, and the int cast truncates, so 19.97 shows as
        // 19.
        sender.sendMessage(ColorText.translate("&6Ticks Per Seconds: &7" + (int) Bukkit.spigot().getTPS()[0]));
        sender.sendMessage(ColorText.translate("&6Server Time: &7" + upTime));
        sender.sendMessage(ColorText.translate("&7&m-------------------------------------"));
        return true;
    }

}

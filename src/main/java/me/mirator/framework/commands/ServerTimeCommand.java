/*
 * Reports how long the server process has run and the moment it started, the start shown as
 * day/month and time in a fixed GMT+1 zone. The permission check works as in the other commands: a
 * sender without the permission gets a language-specific notice and nothing else.
 */
package me.mirator.framework.commands;

import java.lang.management.ManagementFactory;
import java.util.Locale;
import java.util.TimeZone;

import me.mirator.framework.handler.LanguageHandler;
import me.mirator.framework.utils.ColorText;
import me.mirator.framework.utils.Utils;

import net.minecraft.util.org.apache.commons.lang3.time.DurationFormatUtils;
import net.minecraft.util.org.apache.commons.lang3.time.FastDateFormat;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ServerTimeCommand implements CommandExecutor {

    /**
     * FastDateFormat is immutable and thread-safe, so one shared static instance serves every
     * call; GMT+1 is a fixed offset, so no daylight-saving shift is applied.
     */
    private static final FastDateFormat TIME = FastDateFormat.getInstance(
            "dd/MM HH:mm:ss",
            TimeZone.getTimeZone("GMT+1"),
            Locale.ENGLISH);

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        if (!sender.hasPermission(Utils.PERMISSION + "servertime")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (LanguageHandler.isEnglish(player)) player.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
                else if (LanguageHandler.isSpanish(player)) player.sendMessage(ColorText.translate(Utils.NO_PERMISOS));
            } else sender.sendMessage(ColorText.translate(Utils.NO_PERMISSION));
            return true;
        }
        // The JVM start time in epoch milliseconds feeds both the uptime subtraction and the start
        // line, so both lines refer to the same instant.
        long startTime = ManagementFactory.getRuntimeMXBean().getStartTime();
        String upTime = DurationFormatUtils.formatDurationWords(System.currentTimeMillis() - startTime, true, true);
        sender.sendMessage(ColorText.translate("&6Server up-time &e" + upTime));
        // A start at 14:05:09 UTC on 3 March prints as 03/03 15:05:09 in this zone.
        sender.sendMessage(ColorText.translate("&6Started at &e" + TIME.format(startTime)));
        return true;
    }

}

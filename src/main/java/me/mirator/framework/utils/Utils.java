package me.mirator.framework.utils;

import java.util.ArrayList;
import java.util.List;

import me.mirator.framework.handler.VanishHandler;

import net.minecraft.util.org.apache.commons.lang3.time.DurationFormatUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Utils {

    public static final String PERMISSION = "framework.command.";
    public static final String NO_PERMISSION = "&cYou do not have permission to execute this command.";
    public static final String NO_PERMISOS = "&cNo tienes permisos para ejecutar este comando.";

    /**
     * A player sender only finds the players it can see; the console finds every online player.
     */
    public static boolean isOnline(CommandSender sender, Player target) {
        return target != null && (!(sender instanceof Player) || ((Player) sender).canSee(target));
    }

    public static void PLAYER_NOT_FOUND(CommandSender sender, String name) {
        sender.sendMessage(ColorText.translate("&cNo player named '" + name + "' is online."));
    }

    /**
     * The entries that start with the last argument, ignoring case.
     */
    public static List<String> getCompletions(String[] args, List<String> list) {
        String last = args[args.length - 1].toLowerCase();
        List<String> completions = new ArrayList<>();
        for (String entry : list) {
            if (entry.toLowerCase().startsWith(last)) completions.add(entry);
        }
        return completions;
    }

    /**
     * Time left in words, counted up to whole seconds so that a wait never reads as none.
     */
    public static String formatLong(long millis) {
        return DurationFormatUtils.formatDurationWords((millis + 999) / 1000 * 1000, true, true);
    }

    public static List<Entity> getNearby(Location location, int range) {
        List<Entity> nearby = new ArrayList<>();
        for (Entity entity : location.getWorld().getEntities()) {
            if (entity.getLocation().distance(location) <= range) nearby.add(entity);
        }
        return nearby;
    }

    /**
     * Online players but the vanished ones.
     */
    public static List<Player> getOnlinePlayers() {
        List<Player> players = new ArrayList<>();
        for (Player online : Bukkit.getOnlinePlayers()) {
            if (!VanishHandler.isVanished(online)) players.add(online);
        }
        return players;
    }

    public static int getPing(Player player) {
        return ((CraftPlayer) player).getHandle().ping;
    }
}

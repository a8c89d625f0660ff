package me.mirator.framework.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public class Cooldowns {

    /**
     * Static and keyed by UUID: for each cooldown name, when each player's cooldown ends.
     */
    private static Map<String, Map<UUID, Long>> cooldowns = new HashMap<>();

    public static void addCooldown(String name, Player player, int seconds) {
        cooldowns.computeIfAbsent(name, k -> new HashMap<>()).put(player.getUniqueId(), System.currentTimeMillis() + seconds * 1000L);
    }

    public static boolean isOnCooldown(String name, Player player) {
        return getCooldownLong(name, player) > 0;
    }

    /**
     * Milliseconds left, 0 when the player has none.
     */
    public static long getCooldownLong(String name, Player player) {
        Long end = cooldowns.containsKey(name) ? cooldowns.get(name).get(player.getUniqueId()) : null;
        return end == null ? 0 : Math.max(0, end - System.currentTimeMillis());
    }
}

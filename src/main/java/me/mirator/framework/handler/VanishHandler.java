/*
 * Keeps a static list of vanished players' UUIDs and, on each toggle, hides or reshows that player
 * for everyone currently online, then tells the player the new state.
 */
package me.mirator.framework.handler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.mirator.framework.utils.ColorText;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class VanishHandler {

    private static List<UUID> playersVanished = new ArrayList<>();

    public static boolean isVanished(Player player) {
        return playersVanished.contains(player.getUniqueId());
    }

    public static void setVanished(Player player, boolean vanished) {
        if(vanished) {
            playersVanished.add(player.getUniqueId());
            // Only players online at this moment are updated by this loop.
            for(Player online : Bukkit.getOnlinePlayers()) {
                // Only operators with the staff permission keep seeing vanished players
                if(!online.hasPermission("utilities.player.staff") || !online.isOp()) {
                    online.hidePlayer(player);
                }
            }
            player.sendMessage(ColorText.translate("&eVanish mode of " + player.getName() + " has been enabled."));
        } else {
            playersVanished.remove(player.getUniqueId());
            // Reshows the player to every online player without checking who it was hidden from.
            for(Player online : Bukkit.getOnlinePlayers()) {
                online.showPlayer(player);
            }
            player.sendMessage(ColorText.translate("&eVanish mode of " + player.getName() + " has been disabled."));
        }
    }

}

/*
 * Tracks which players have staff chat mode on, keyed by UUID in a static list shared by every
 * caller, and messages the player whenever the mode is switched.
 */
package me.mirator.framework.handler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.mirator.framework.utils.ColorText;

import org.bukkit.entity.Player;

public class StaffChatHandler {

    /**
     * Held only in memory, so it starts empty whenever the class loads.
     */
    private static List<UUID> staffchatList = new ArrayList<>();

    public static boolean isStaffChat(Player player) {
        return staffchatList.contains(player.getUniqueId());
    }

    public static void setStaffChat(Player player, boolean enabled) {
        if(enabled) {
            staffchatList.add(player.getUniqueId());
            player.sendMessage(ColorText.translate("&eStaffChat mode of " + player.getName() + " has been enabled."));
        } else {
            staffchatList.remove(player.getUniqueId());
            player.sendMessage(ColorText.translate("&eStaffChat mode of " + player.getName() + " has been disabled."));
        }
    }

}

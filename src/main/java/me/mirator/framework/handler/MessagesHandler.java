package me.mirator.framework.handler;

import java.util.ArrayList;
import java.util.List;

import me.mirator.framework.utils.ColorText;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessagesHandler {

    /**
     * Static and keyed by name, as the console can spy too and has no UUID.
     */
    private static List<String> socialSpyList = new ArrayList<>();

    public static boolean isSocialSpyEnabled(CommandSender sender) {
        return socialSpyList.contains(sender.getName());
    }

    /**
     * True adds and false removes; the sender is told the result either way.
     */
    public static void setSocialSpy(CommandSender sender, boolean enabled) {
        if(enabled) {
            socialSpyList.add(sender.getName());
            sender.sendMessage(ColorText.translate("&eSocialSpy mode of " + sender.getName() + " has been enabled."));
        } else {
            socialSpyList.remove(sender.getName());
            sender.sendMessage(ColorText.translate("&eSocialSpy mode of " + sender.getName() + " has been disabled."));
        }
    }

    /**
     * No command turns private messages off yet, so every player takes them.
     */
    public static boolean isMessagesDisabled(Player player) {
        return false;
    }

    /**
     * No command turns the message sound off yet, so every player hears it.
     */
    public static boolean isSoundDisabled(Player player) {
        return false;
    }
}

/*
 * Converts '&'-prefixed color codes in chat text into Bukkit color formatting.
 */
package me.mirator.framework.utils;

import org.bukkit.ChatColor;

public class ColorText {

    public static String translate(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

}

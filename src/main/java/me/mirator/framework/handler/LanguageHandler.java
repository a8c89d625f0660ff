/*
 * Keeps each player's chosen language in memory as a UUID in one of two shared static lists.
 * setPlayerLanguage moves a player between the lists, isEnglish and isSpanish check membership,
 * and clearPlayersLanguage empties both.
 */
package me.mirator.framework.handler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.mirator.framework.utils.ColorText;

import org.bukkit.entity.Player;

public class LanguageHandler {

    /**
     * When only setPlayerLanguage changes these lists, a UUID sits in at most one of them and
     * appears there at most once.
     */
    private static List<UUID> languageSpanish = new ArrayList<>();
    private static List<UUID> languageEnglish = new ArrayList<>();

    /**
     * Matches the language name regardless of case and returns the argument as given. An unknown
     * name returns "Language not found." without changing any list or messaging the player.
     */
    public static String setPlayerLanguage(Player player, String language) {
        if (language.equalsIgnoreCase("Spanish")) {
            if (languageEnglish.contains(player.getUniqueId())) {
                languageEnglish.remove(player.getUniqueId());
            }

            // The contains check stops a repeated call from adding a duplicate UUID.
            if (!languageSpanish.contains(player.getUniqueId())) {
                languageSpanish.add(player.getUniqueId());
            }
            player.sendMessage(ColorText.translate("&eTu idioma ha sido cambiado al Espa\u00f1ol."));
        } else if (language.equalsIgnoreCase("English")) {
            if (languageSpanish.contains(player.getUniqueId())) {
                languageSpanish.remove(player.getUniqueId());
            }

            if (!languageEnglish.contains(player.getUniqueId())) {
                languageEnglish.add(player.getUniqueId());
            }
            player.sendMessage(ColorText.translate("&eYour language has been changed to English."));
        } else {
            return "Language not found.";
        }
        return language;
    }

    /**
     * A player in neither list gets false from both isEnglish and isSpanish.
     */
    public static boolean isEnglish(Player player) {
        return languageEnglish.contains(player.getUniqueId());
    }

    public static boolean isSpanish(Player player) {
        return languageSpanish.contains(player.getUniqueId());
    }

    public static void clearPlayersLanguage() {
        languageSpanish.clear();
        languageEnglish.clear();
    }
}

package org.bukkit;

import java.util.regex.Pattern;

/**
 * Stand-in for the server's chat colours (Spigot 1.7.10): the colours the plugin names, and the
 * '§' codes that the client reads.
 */
public enum ChatColor {
    GREEN('a'), YELLOW('e'), RED('c');

    public static final char COLOR_CHAR = '\u00A7';
    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
    private static final Pattern STRIP = Pattern.compile("(?i)" + COLOR_CHAR + "[0-9a-fk-or]");

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "" + COLOR_CHAR + code;
    }

    /** The alternate character before a valid code becomes '§'; every other one stays. */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) >= 0) {
                chars[i] = COLOR_CHAR;
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }

    /** The codes in force at the end of the text: the last colour (or reset), then the formats after it. */
    public static String getLastColors(String text) {
        String result = "";
        for (int i = text.length() - 2; i >= 0; i--) {
            char code = Character.toLowerCase(text.charAt(i + 1));
            if (text.charAt(i) != COLOR_CHAR || CODES.indexOf(code) < 0) continue;
            result = "" + COLOR_CHAR + code + result;
            if ("klmno".indexOf(code) < 0) break;
        }
        return result;
    }

    public static String stripColor(String text) {
        return text == null ? null : STRIP.matcher(text).replaceAll("");
    }
}

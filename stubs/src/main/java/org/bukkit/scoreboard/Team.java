package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

/**
 * Stand-in for a scoreboard team (Bukkit 1.7.10): the client shows each of its entries' names
 * between the team's prefix and suffix, each at most 16 characters.
 */
public class Team {

    private final Scoreboard scoreboard;
    private String prefix = "";
    private String suffix = "";

    Team(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    /** An entry is in one team of a scoreboard at a time. */
    public void addPlayer(OfflinePlayer player) {
        scoreboard.playerTeams.put(player.getName(), this);
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        if (prefix.length() > 16) throw new IllegalArgumentException("Prefix '" + prefix + "' is longer than the limit of 16 characters");
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        if (suffix.length() > 16) throw new IllegalArgumentException("Suffix '" + suffix + "' is longer than the limit of 16 characters");
        this.suffix = suffix;
    }
}

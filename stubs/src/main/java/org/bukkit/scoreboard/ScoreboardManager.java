package org.bukkit.scoreboard;

/** Stand-in for the server's scoreboard manager (Bukkit 1.7.10): hands out new scoreboards. */
public class ScoreboardManager {

    public Scoreboard getNewScoreboard() {
        return new Scoreboard();
    }
}

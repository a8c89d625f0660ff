package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.OfflinePlayer;

/** Stand-in for a scoreboard (Bukkit 1.7.10): its teams, and which team each entry name is in. */
public class Scoreboard {

    private final Set<String> teamNames = new HashSet<>();
    final Map<String, Team> playerTeams = new HashMap<>();

    public Team registerNewTeam(String name) {
        if (!teamNames.add(name)) throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        return new Team(this);
    }

    public Team getPlayerTeam(OfflinePlayer player) {
        return playerTeams.get(player.getName());
    }
}

package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Biome;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/** Stand-in for a server world (Spigot 1.7.10): its entities are the players in it. */
public class World {

    public enum Environment {
        NORMAL
    }

    private final String name;
    private final WorldType type;
    private final Location spawn;

    public World(WorldCreator creator) {
        this.name = creator.name();
        this.type = creator.type();
        this.spawn = new Location(this, 0, 64, 0);
    }

    public String getName() {
        return name;
    }

    public WorldType getWorldType() {
        return type;
    }

    public Location getSpawnLocation() {
        return spawn;
    }

    /**
     * Always PLAINS, whereas Bukkit gives that column's biome.
     */
    public Biome getBiome(int x, int z) {
        return Biome.PLAINS;
    }

    /**
     * Lists only players, whereas Bukkit also lists other entities.
     */
    public List<Entity> getEntities() {
        List<Entity> entities = new ArrayList<>();
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (player.getWorld() == this) entities.add(player);
        }
        return entities;
    }
}

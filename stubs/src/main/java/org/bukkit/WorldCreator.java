package org.bukkit;

/** Stand-in for the server's world settings (Spigot 1.7.10): name and type; every world is a normal one. */
public class WorldCreator {

    private final String name;
    private WorldType type = WorldType.DEFAULT;

    public WorldCreator(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public WorldCreator environment(World.Environment environment) {
        return this;
    }

    public WorldType type() {
        return type;
    }

    public WorldCreator type(WorldType type) {
        this.type = type;
        return this;
    }
}

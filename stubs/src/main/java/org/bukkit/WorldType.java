package org.bukkit;

/** Stand-in for the server's world types (Spigot 1.7.10). */
public enum WorldType {
    DEFAULT("DEFAULT"), FLAT("FLAT"), LARGE_BIOMES("LARGEBIOMES"), AMPLIFIED("AMPLIFIED");

    private final String name;

    WorldType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The type whose name matches, ignoring case, or null. */
    public static WorldType getByName(String name) {
        for (WorldType type : values()) {
            if (type.name.equalsIgnoreCase(name)) return type;
        }
        return null;
    }
}

/*
 * FileConfiguration and the other classes under stubs only imitate their library counterparts; the
 * notes here mark where they act differently.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for the server's YAML configuration (Spigot 1.7.10): values read by dotted path. */
public class FileConfiguration {

    private final Map<String, Object> values = new HashMap<>();

    public static FileConfiguration load(File file) {
        FileConfiguration config = new FileConfiguration();
        if (!file.exists()) return config;
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            Map<?, ?> root = new Yaml().load(reader);
            if (root != null) config.flatten("", root);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return config;
    }

    private void flatten(String prefix, Map<?, ?> map) {
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            String path = prefix + entry.getKey();
            if (entry.getValue() instanceof Map) flatten(path + ".", (Map<?, ?>) entry.getValue());
            else values.put(path, entry.getValue());
        }
    }

    /**
     * A missing path gives null here, while Bukkit's getString falls back to the default value set
     * for that path.
     */
    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }
}

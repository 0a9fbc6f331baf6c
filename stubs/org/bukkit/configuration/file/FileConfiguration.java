// Stand-in for the server API.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private Map<?, ?> values = Map.of();

    public List<String> getStringList(String path) {
        // Unlike Bukkit, the path is looked up only as a top-level key, and no default values are
        // consulted.
        return values.get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    public void load(File file) {
        try (FileReader reader = new FileReader(file)) {
            values = Objects.requireNonNullElse(new Yaml().load(reader), values);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void save(File file) {
        try (FileWriter writer = new FileWriter(file)) {
            new Yaml().dump(values, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

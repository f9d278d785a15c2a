// Stand-in for Bukkit's FileConfiguration: a plug-in's settings by name, kept as YAML; a missing file is empty.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public static FileConfiguration load(File file) throws IOException {
        FileConfiguration config = new FileConfiguration();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                Map<String, Object> read = new Yaml().load(in);
                if (read != null) {
                    config.values.putAll(read);
                }
            }
        }
        return config;
    }

    public void save(File file) throws IOException {
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new Yaml(dumper).dump(values).getBytes(StandardCharsets.UTF_8));
    }

    public Options options() {
        return new Options();
    }

    public String getString(String path) {
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    /**
     * False when the path holds no boolean.
     */
    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    public void set(String path, Object value) {
        // Paths are flat keys in this stub: "a.b" stays one key, where Bukkit splits on dots into
        // nested sections.
        values.put(path, value);
    }

    public void createSection(String path) {
        values.put(path, new LinkedHashMap<String, Object>());
    }

    public static class Options {
        /**
         * This stand-in has no default values, so there are none to copy.
         */
        public boolean copyDefaults() {
            return false;
        }
    }
}

package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Stand-in for Bukkit's org.bukkit.configuration.file.FileConfiguration: hands the work on to the
 * yamlconfiguration library, whose paths behave as Bukkit's do.
 */
public abstract class FileConfiguration {
    /**
     * Bukkit's FileConfiguration extends MemoryConfiguration, but this stub stores nothing itself
     * and passes each call to this wrapped object.
     */
    final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

    FileConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) {
        this.yaml = yaml;
    }

    public Object get(String path) {
        return yaml.get(path);
    }

    public Object get(String path, Object def) {
        return yaml.get(path, def);
    }

    public String getString(String path) {
        return yaml.getString(path);
    }

    public String getString(String path, String def) {
        return yaml.getString(path, def);
    }

    public List<String> getStringList(String path) {
        return yaml.getStringList(path);
    }

    public void set(String path, Object value) {
        yaml.set(path, value);
    }

    public void save(File file) throws IOException {
        yaml.save(file);
    }
}

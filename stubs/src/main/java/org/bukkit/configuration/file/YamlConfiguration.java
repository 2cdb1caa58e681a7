package org.bukkit.configuration.file;

import java.io.File;

/** Stand-in for Bukkit's org.bukkit.configuration.file.YamlConfiguration: a YAML file's contents. */
public class YamlConfiguration extends FileConfiguration {
    /**
     * Private, unlike Bukkit's public constructor.
     */
    private YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) {
        super(yaml);
    }

    public static YamlConfiguration loadConfiguration(File file) {
        return new YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file));
    }
}

package Briviren;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class that the server loads. It reads messages.yml (copied out of the jar on the first
 * start), clanowicz.yml (player data) and settings.yml from the data folder, and hands /aclan to
 * aClan and the tab completion of /aclan and /clan to their completers.
 */
public class Main extends JavaPlugin {
    private FileConfiguration messages;
    private FileConfiguration clanowicz;
    private FileConfiguration settings;

    @Override
    public void onEnable() {
        if (!new File(getDataFolder(), "messages.yml").exists()) {
            saveResource("messages.yml", false);
        }
        messages = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "messages.yml"));
        reloadClanowicz();
        reloadSettings();
        getCommand("aclan").setExecutor(new aClan(this));
        getCommand("aclan").setTabCompleter(new autoacomplete(this));
        getCommand("clan").setTabCompleter(new autocomplete(this));
    }

    public FileConfiguration getMessages() {
        return messages;
    }

    public FileConfiguration getClanowicz() {
        return clanowicz;
    }

    public FileConfiguration getSettings() {
        return settings;
    }

    public void reloadClanowicz() {
        clanowicz = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "clanowicz.yml"));
    }

    public void reloadSettings() {
        settings = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "settings.yml"));
    }

    public void saveClanowicz() {
        save(clanowicz, "clanowicz.yml");
    }

    public void saveSettings() {
        save(settings, "settings.yml");
    }

    private void save(FileConfiguration file, String name) {
        try {
            file.save(new File(getDataFolder(), name));
        } catch (IOException e) {
            getLogger().log(Level.SEVERE, "Could not save " + name, e);
        }
    }

    public static boolean isInt(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Removes a folder and all that it holds. */
    public static boolean deleteDirectory(File path) {
        File[] files = path.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDirectory(file);
            }
        }
        return path.delete();
    }
}

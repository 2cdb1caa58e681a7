package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A stand-in for the server that loads the plug-in, not part of it. It loads a plug-in as a server
 * does (plugin.yml, the main class, onEnable), then reads lines: "join NAME [PERMISSION...]",
 * "NAME /COMMAND ARGS..." and "NAME tab /COMMAND ARGS...", where NAME "console" is the console. It
 * prints what players and the console receive.
 */
public class StandInServer implements Server {
    private final File directory;
    private final PrintStream out;
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final ConsoleCommandSender console = new Console();

    public StandInServer(File directory, PrintStream out) {
        this.directory = directory;
        this.out = out;
        Bukkit.setServer(this);
    }

    /** Usage: java -jar bukkit-stand-in.jar PLUGIN.jar... in the server's working directory. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."), System.out);
        for (String jar : args) {
            server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, StandInServer.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.line(line);
        }
        server.stop();
    }

    public JavaPlugin load(ClassLoader loader) throws Exception {
        YamlConfiguration description = YamlConfiguration.loadConfiguration(
                new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getDeclaredConstructor().newInstance();
        Map<String, PluginCommand> own = new LinkedHashMap<>();
        for (String name : description.getConfigurationSection("commands").getKeys(false)) {
            String path = "commands." + name;
            PluginCommand command = new PluginCommand(name, plugin, description.getString(path + ".usage", "/" + name));
            own.put(name.toLowerCase(), command);
            commands.put(name.toLowerCase(), command);
            for (String alias : description.getStringList(path + ".aliases")) {
                commands.put(alias.toLowerCase(), command);
            }
        }
        plugin.init(this, new File(directory, "plugins/" + description.getString("name")), loader, own);
        plugin.onEnable();
        plugins.add(plugin);
        return plugin;
    }

    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    public void line(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].equals("join") && words.length > 1) {
            players.put(words[1].toLowerCase(), new OnlinePlayer(words[1], Arrays.asList(words).subList(2, words.length)));
            return;
        }
        CommandSender player = words[0].equals("console") ? console : getPlayerExact(words[0]);
        String rest = line.trim().substring(words[0].length()).trim();
        boolean tab = rest.startsWith("tab /");
        if (tab) {
            rest = line.substring(line.indexOf('/'));
        }
        if (player == null || !rest.startsWith("/")) {
            out.println("[server] not understood: " + line);
            return;
        }
        String[] parts = rest.substring(1).split(" ", tab ? -1 : 0);
        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
        PluginCommand command = commands.get(parts[0].toLowerCase());
        try {
            if (command == null) {
                player.sendMessage("Unknown command. Type \"/help\" for help.");
            } else if (tab) {
                List<String> completions = command.tabComplete(player, parts[0], args);
                if (completions == null) {
                    completions = new ArrayList<>();
                    String last = args.length == 0 ? "" : args[args.length - 1].toLowerCase();
                    // Fallback when the completer gives null: online names starting with the last
                    // word, in join order, where Bukkit sorts them ignoring case.
                    for (Player online : players.values()) {
                        if (online.getName().toLowerCase().startsWith(last)) {
                            completions.add(online.getName());
                        }
                    }
                }
                print("[" + player.getName() + "] tab: " + String.join(", ", completions));
            } else {
                command.execute(player, parts[0], args);
            }
        } catch (RuntimeException e) {
            out.println("[error] " + e);
        }
    }

    private void print(String text) {
        out.println(text.replaceAll("\u00A7.", ""));
    }

    @Override
    public Player getPlayerExact(String name) {
        return players.get(name.toLowerCase());
    }

    @Override
    public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        for (Player online : players.values()) {
            // Without an exact match, the first joined player whose name starts with the text
            // wins; Bukkit's getPlayer picks the closest in length.
            if (found == null && online.getName().toLowerCase().startsWith(name.toLowerCase())) {
                found = online;
            }
        }
        return found;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // Any size is accepted; Bukkit throws unless it is a multiple of 9.
        return new Chest(size, title);
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        // The command is printed, never run, and true is always returned; Bukkit runs it.
        print("[" + sender.getName() + "] " + commandLine);
        return true;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    @Override
    public int broadcastMessage(String message) {
        print("[broadcast] " + message);
        return players.size();
    }

    private class Console implements ConsoleCommandSender {
        @Override
        public void sendMessage(String message) {
            print("[console] " + message);
        }

        @Override
        public String getName() {
            return "console";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    }

    private class OnlinePlayer implements Player {
        private final String name;
        private final Set<String> permissions;

        OnlinePlayer(String name, List<String> permissions) {
            this.name = name;
            this.permissions = new HashSet<>(permissions);
        }

        @Override
        public void sendMessage(String message) {
            print("[" + name + "] " + message);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean hasPermission(String permission) {
            return permissions.contains(permission);
        }

        @Override
        public InventoryView openInventory(Inventory inventory) {
            // Prints the title and each filled slot instead of showing a window; the returned view
            // is empty.
            Chest chest = (Chest) inventory;
            print("[" + name + "] opens \"" + chest.title + "\" (" + chest.getSize() + " slots)");
            for (int slot = 0; slot < chest.getSize(); slot++) {
                ItemStack item = chest.getItem(slot);
                if (item != null) {
                    print("  " + slot + " " + item.getType() + " \"" + item.getItemMeta().getDisplayName() + "\"");
                }
            }
            return new InventoryView() { };
        }
    }

    private static class Chest implements Inventory {
        private final String title;
        private final ItemStack[] items;

        Chest(int size, String title) {
            this.title = title;
            this.items = new ItemStack[size];
        }

        @Override
        public int getSize() {
            return items.length;
        }

        @Override
        public ItemStack getItem(int index) {
            return items[index];
        }

        @Override
        public void setItem(int index, ItemStack item) {
            items[index] = item;
        }
    }
}

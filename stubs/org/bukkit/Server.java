// Stand-in for the Bukkit game server: loads the plug-in that plugin.yml names, keeps its players and runs a console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final Map<String, Player> players = new HashMap<String, Player>();
    private final PluginManager pluginManager = new PluginManager();
    private final PluginDescriptionFile description;
    private final JavaPlugin plugin;

    /**
     * The console's own sender: what it is sent is printed after "[console]".
     */
    public final CommandSender console = new CommandSender() {
        @Override
        public String getName() {
            return "console";
        }

        @Override
        public void sendMessage(String message) {
            System.out.println("[console] " + message.replaceAll("\u00a7.", ""));
        }
    };

    /**
     * Loads and enables the plug-in of plugin.yml, with its data folder in pluginsFolder.
     */
    public Server(File pluginsFolder) throws ReflectiveOperationException {
        description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
        plugin.init(this, description, new File(pluginsFolder, description.getName()));
        plugin.onEnable();
    }

    /**
     * Null when no online player has that name.
     */
    public Player getPlayer(String name) {
        // Only an exact, case-sensitive match is found in this stub; Bukkit's server also finds an
        // online player by the start of a name.
        return players.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Player join(String name, boolean op) {
        Player player = new Player(this, name, op);
        players.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    /**
     * Runs a command of plugin.yml; when the plug-in answers false, the sender gets the command's usage.
     */
    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        // The label is looked up exactly as typed, whereas Bukkit matches command labels
        // regardless of case.
        Map<String, Object> command = description.getCommands().get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: /" + words[0]);
            return;
        }
        String usage = String.valueOf(command.get("usage"));
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        // This Command carries no name, aliases or usage, unlike Bukkit's, so the plug-in can tell
        // commands apart only by the label.
        if (!plugin.onCommand(sender, new Command(), words[0], args)) {
            sender.sendMessage(usage.replace("<command>", words[0]));
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    /**
     * The console: "join <name> [op]", "/<command>", "<name> <text>", "place <name> <type id>", "bed <name>", "stop".
     */
    public static void main(String[] arguments) throws Exception {
        Server server = new Server(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            String[] words = line.trim().split(" +");
            if (words[0].equals("join")) {
                server.join(words[1], words.length > 2 && words[2].equals("op"));
                continue;
            }
            if (words[0].startsWith("/")) {
                server.dispatchCommand(server.console, line.trim().substring(1));
                continue;
            }
            boolean event = words[0].equals("place") || words[0].equals("bed");
            Player player = server.getPlayer(event ? words[1] : words[0]);
            if (player == null) {
                System.out.println("Not online: " + line);
            } else if (words[0].equals("place")) {
                server.pluginManager.callEvent(new BlockPlaceEvent(new Block(Integer.parseInt(words[2])), player));
            } else if (event) {
                server.pluginManager.callEvent(new PlayerBedEnterEvent(player));
            } else {
                player.chat(line.trim().substring(words[0].length()).trim());
            }
        }
        server.stop();
    }
}

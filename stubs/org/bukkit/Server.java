// Stands in for a Bukkit server, which no reachable registry serves: it loads the plug-in that
// plugin.yml names and passes it the commands typed on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Map<String, String>> commands;
    private final JavaPlugin plugin;

    /** Creates the class that plugin.yml names, gives it plugins/<name> as data folder and enables it. */
    @SuppressWarnings("unchecked")
    public Server(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        commands = (Map<String, Map<String, String>>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    /** Runs a command line, without its '/': its label first, then its args. */
    public void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        String label = words[0].toLowerCase();
        Map<String, String> command = commands.get(label);
        if (command == null) {
            sender.sendMessage("Unknown command.");
        } else if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.get("usage").replace("<command>", label));
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    /** Whoever types commands; what it is sent goes to out. */
    public static class Sender implements CommandSender {
        private final Consumer<String> out;
        private final boolean op;
        private final List<String> permissions;

        public Sender(Consumer<String> out, boolean op, List<String> permissions) {
            this.out = out;
            this.op = op;
            this.permissions = permissions;
        }

        public void sendMessage(String message) {
            out.accept(message);
        }

        public boolean isOp() {
            return op;
        }

        public boolean hasPermission(String name) {
            return permissions.contains(name);
        }
    }

    public static class OnlinePlayer extends Sender implements Player {
        public OnlinePlayer(Consumer<String> out, boolean op, List<String> permissions) {
            super(out, op, permissions);
        }
    }

    /**
     * Starts the plug-in in ./plugins and reads standard input to its end, a command a line: one
     * that begins with '/' is typed by the online player, who is an operator with -Dop=true and holds
     * the nodes in -Dperms=node1,node2; one without it at the console.
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Sender console = new Sender(System.out::println, true, List.of());
        Sender player = new OnlinePlayer(System.out::println, Boolean.getBoolean("op"),
                Arrays.asList(System.getProperty("perms", "").split(",")));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.startsWith("/")) {
                server.dispatch(player, line.substring(1));
            } else if (!line.isBlank()) {
                server.dispatch(console, line);
            }
        }
        server.stop();
    }
}

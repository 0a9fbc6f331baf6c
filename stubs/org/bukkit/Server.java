// Stand-in for the game server: enables the plug-in and runs typed commands.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.event.player.*;
import org.bukkit.event.server.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final SimpleCommandMap commands = new SimpleCommandMap();
    private final SimplePluginManager pluginManager = new SimplePluginManager(commands);
    private final PrintStream out;

    public Server(PrintStream out) {
        this.out = out;
    }

    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    public JavaPlugin enable(File root) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        // Each plugin.yml command is registered only under its lower-cased name, without the
        // aliases or the plugin-name-prefixed key that Bukkit also registers.
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
            commands.put(name.toString().toLowerCase(), new Command(name.toString(), List.of()));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, new File(root, "plugins/" + description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    public void run(String line) throws ReflectiveOperationException {
        boolean byPlayer = line.startsWith("/");
        CommandSender sender = byPlayer ? text -> out.println("[player] " + text) : (ConsoleCommandSender) text -> out.println("[console] " + text);
        PlayerCommandPreprocessEvent playerEvent = new PlayerCommandPreprocessEvent(sender, line);
        ServerCommandEvent consoleEvent = new ServerCommandEvent(sender, line);
        pluginManager.callEvent(byPlayer ? playerEvent : consoleEvent);
        if (playerEvent.isCancelled() || consoleEvent.isCancelled())
            return;
        String[] words = line.substring(byPlayer ? 1 : 0).split(" ");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null)
            sender.sendMessage("Unknown command.");
        else
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server(System.out);
        JavaPlugin plugin = server.enable(new File("."));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine())
            server.run(in.nextLine());
        plugin.onDisable();
    }
}

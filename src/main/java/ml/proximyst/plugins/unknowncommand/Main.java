/*
 * Plugin entry point that caches the config's "message" list, registers the command listener and
 * sets the reload executor. reloadConfig is overridden so any reload also refreshes that cache.
 */
package ml.proximyst.plugins.unknowncommand;

import java.util.Iterator;
import java.util.LinkedList;

import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    private LinkedList<String> message;
    private CommandListener commandListener;
    private Command command;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        saveConfig();

        this.message = new LinkedList<>(getConfig().getStringList("message"));

        this.commandListener = new CommandListener(this);
        this.getServer().getPluginManager().registerEvents(commandListener, this);

        this.command = new Command(this);
        this.getCommand("uc-reload").setExecutor(this.command);
    }

    @Override
    public void onDisable() {
        HandlerList.unregisterAll(this.commandListener);

        reloadConfig();
        saveConfig();
    }

    @Override
    public void reloadConfig() {
        super.reloadConfig();
        // Refresh the cached messages so a reload takes effect
        this.message = new LinkedList<>(getConfig().getStringList("message"));
    }

    /**
     * Each call gives a new iterator over the list that is current at that moment, so handlers see
     * reloaded messages.
     */
    Iterator<String> getMessages() {
        return this.message.iterator();
    }

}

/*
 * Catches commands typed by players or the console and checks whether the first word is a
 * registered command name or alias. If it is not, the event is cancelled and each configured
 * message is sent with the typed command filled in. The constructor reads the server's command
 * collection once, through reflection on the plugin manager, and both handlers search it on every
 * event. Messages are fetched from Main on each event, so a reload changes them without a new
 * listener.
 */
package ml.proximyst.plugins.unknowncommand;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;

import org.bukkit.ChatColor;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.server.ServerCommandEvent;
import org.bukkit.plugin.SimplePluginManager;

public class CommandListener implements Listener {

    private final Main main;
    /**
     * Commands from the server's command map, matched by name and by alias in both handlers.
     */
    private Collection<org.bukkit.command.Command> commands;

    public CommandListener(Main main) {
        this.main = main;

        SimplePluginManager spm = (SimplePluginManager) this.main.getServer().getPluginManager();
        Field f;

        // The server's command map is private, so it is read via reflection
        try {
            f = SimplePluginManager.class.getDeclaredField("commandMap");
            f.setAccessible(true);
            SimpleCommandMap commandMap = (SimpleCommandMap) f.get(spm);
            this.commands = commandMap.getCommands();
            f.setAccessible(false);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * At highest priority this runs after lower-priority handlers, so a command another plugin
     * already cancelled is skipped.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onCommand(PlayerCommandPreprocessEvent event) {
        if (event.isCancelled())
            return;

        // Command typed
        String command = event.getMessage().split(" ")[0];

        if (command.startsWith("/"))
            command = command.substring(1);

        // Drops any prefix up to the colon, so "plugin:home" becomes "home"; with no colon indexOf
        // is -1, so "home" stays whole.
        String name = command.substring(command.indexOf(':') + 1);
        boolean cmd = false;

        for (org.bukkit.command.Command c : this.commands) {
            // A break in the alias loop leaves only the inner loop, so this check ends the outer
            // loop on the next pass.
            if (cmd)
                break;

            if (c.getName().equalsIgnoreCase(name)) {
                cmd = true;
                break;
            }

            if (!c.getAliases().isEmpty()) {
                for (String alias : c.getAliases()) {
                    if (alias.equalsIgnoreCase(name)) {
                        cmd = true;
                        break;
                    }
                }
            }
        }

        if (!cmd) {
            Iterator<String> iterator = this.main.getMessages();

            while (iterator.hasNext()) {
                // {cmd} gets the typed word with the slash removed but any prefix kept, and &
                // colour codes are translated.
                event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', iterator.next().replace("{cmd}", command)));
            }

            // Cancelling stops the server from running the command and sending its own
            // unknown-command reply.
            event.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onConsoleCommand(ServerCommandEvent event) {
        if (event.isCancelled())
            return;

        // Command typed
        String command = event.getCommand().split(" ")[0];
        String name = command.substring(command.indexOf(':') + 1);
        boolean cmd = false;

        for (org.bukkit.command.Command c : this.commands) {
            if (cmd)
                break;

            if (c.getName().equalsIgnoreCase(name)) {
                cmd = true;
                break;
            }

            if (!c.getAliases().isEmpty()) {
                for (String alias : c.getAliases()) {
                    if (alias.equalsIgnoreCase(name)) {
                        cmd = true;
                        break;
                    }
                }
            }
        }

        if (!cmd) {
            Iterator<String> iterator = this.main.getMessages();

            while (iterator.hasNext()) {
                event.getSender().sendMessage(ChatColor.translateAlternateColorCodes('&', iterator.next().replace("{cmd}", command)));
            }

            event.setCancelled(true);
        }
    }

}

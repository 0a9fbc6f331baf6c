/*
 * Reload command for the plugin: the console, or any sender with the unknowncommand.reload
 * permission, reloads the configuration and cached messages through Main.
 */
package ml.proximyst.plugins.unknowncommand;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

public class Command implements CommandExecutor {

    private final Main main;

    public Command(Main main) {
        this.main = main;
    }

    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
        // Only non-console senders are checked, and a refusal still returns true so Bukkit prints
        // no usage text.
        if (!(sender instanceof ConsoleCommandSender) && !sender.hasPermission("unknowncommand.reload")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eYou do not have permission to perform this."));
            return true;
        }

        main.reloadConfig();
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6UnknownCommand \u2666&eYou successfully reloaded the configuration."));

        return true;
    }

}

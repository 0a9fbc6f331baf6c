// Stand-in for the server API.
package org.bukkit.event.server;

import org.bukkit.command.*;

public class ServerCommandEvent {
    private final CommandSender sender;
    /**
     * This field is final here, whereas Bukkit's event lets listeners replace the command with
     * setCommand.
     */
    private final String command;
    private boolean cancelled;

    public ServerCommandEvent(CommandSender sender, String command) {
        this.sender = sender;
        this.command = command;
    }

    public CommandSender getSender() {
        return sender;
    }

    public String getCommand() {
        return command;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}

// Stand-in for the server API.
package org.bukkit.event.player;

import org.bukkit.command.*;

public class PlayerCommandPreprocessEvent {
    private final CommandSender player;
    /**
     * This field is final here, whereas Bukkit's event lets listeners change the message with
     * setMessage.
     */
    private final String message;
    private boolean cancelled;

    public PlayerCommandPreprocessEvent(CommandSender player, String message) {
        this.player = player;
        this.message = message;
    }

    public CommandSender getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}

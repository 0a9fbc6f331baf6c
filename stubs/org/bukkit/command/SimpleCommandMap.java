// Stand-in for the server API.
package org.bukkit.command;

import java.util.*;

public class SimpleCommandMap extends HashMap<String, Command> {
    public Collection<Command> getCommands() {
        return values();
    }
}

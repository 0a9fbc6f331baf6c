// Stand-in for the server API.
package org.bukkit.event;

import java.util.*;

public class HandlerList {
    /**
     * One static list serves all events and servers, while Bukkit keeps a separate list per event
     * type.
     */
    public static final List<Listener> LISTENERS = new ArrayList<>();

    public static void unregisterAll(Listener listener) {
        LISTENERS.remove(listener);
    }
}

// Stand-in for the server API.
package org.bukkit.plugin;

import java.lang.reflect.*;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class SimplePluginManager {
    private final SimpleCommandMap commandMap;

    public SimplePluginManager(SimpleCommandMap commandMap) {
        this.commandMap = commandMap;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        HandlerList.LISTENERS.add(listener);
    }

    /**
     * Unlike Bukkit, handlers run in registration order with EventHandler priority ignored, and
     * registerEvents ignores its plugin argument.
     */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : HandlerList.LISTENERS)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(listener, event);
    }
}

// Stand-in for the Spigot 1.19 API (stubs/server): only the members RPGLoot calls.
package org.bukkit.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Every registered handler method, called in priority order for the events of its parameter's type. */
public class HandlerList {
    private static final List<Object[]> handlers = new ArrayList<>();

    public static synchronized void register(Plugin plugin, Listener listener) {
        // Only public methods, inherited ones included, are found here; Spigot also registers the
        // handler methods the listener class declares itself, private ones too.
        for (Method method : listener.getClass().getMethods()) {
            if (method.getAnnotation(EventHandler.class) == null || method.getParameterCount() != 1) continue;
            method.setAccessible(true);
            handlers.add(new Object[]{plugin, listener, method});
        }
        handlers.sort(Comparator.comparing(h -> ((Method) h[2]).getAnnotation(EventHandler.class).priority()));
    }

    public static synchronized void call(Event event) {
        for (Object[] h : new ArrayList<>(handlers)) {
            Method method = (Method) h[2];
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            if (method.getAnnotation(EventHandler.class).ignoreCancelled() && event instanceof Cancellable
                    && ((Cancellable) event).isCancelled()) continue;
            try {
                method.invoke(h[1], event);
            } catch (IllegalAccessException | InvocationTargetException ex) {
                new RuntimeException("Could not pass " + event.getEventName() + " to " + ((Plugin) h[0]).getName(), ex)
                        .printStackTrace();
            }
        }
    }

    public static synchronized void unregisterAll(Listener listener) {
        handlers.removeIf(h -> h[1] == listener);
    }

    public static synchronized void unregisterAll(Plugin plugin) {
        handlers.removeIf(h -> h[0] == plugin);
    }
}

// Stand-in for the Bukkit API: registers listeners and calls their @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Handler> handlers = new ArrayList<Handler>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Public methods only; Bukkit also registers non-public declared ones.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new Handler(listener, method));
			}
		}
	}

	public void unregisterAll(Listener listener) {
		handlers.removeIf(handler -> handler.listener == listener);
	}

	/**
	 * Calls the handlers for the event in priority order, skipping the ignoreCancelled ones once it
	 * is cancelled. A copy is walked, as handlers register and unregister listeners while called.
	 */
	public <T extends Event> T callEvent(T event) {
		List<Handler> called = new ArrayList<Handler>(handlers);
		called.sort(Comparator.comparing((Handler handler) -> handler.annotation.priority()));
		for (Handler handler : called) {
			if (!handler.method.getParameterTypes()[0].isInstance(event) || (handler.annotation.ignoreCancelled() && event.isCancelled())) {
				continue;
			}
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException e) {
				// Rethrows here; Bukkit logs handler exceptions and goes on.
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return event;
	}

	private static class Handler {

		private final Listener listener;
		private final Method method;
		private final EventHandler annotation;

		private Handler(Listener listener, Method method) {
			this.listener = listener;
			this.method = method;
			this.annotation = method.getAnnotation(EventHandler.class);
		}

	}

}

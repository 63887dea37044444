package it.optimizer.client.manager;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.CancellableEvent;
import it.optimizer.client.event.Event;
import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.Listener;
import it.optimizer.client.module.Module;

import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Event management system for LarpClient.
 */
@Environment(EnvType.CLIENT)
public final class EventManager {

	private static native void nativePost(int kind, long first, long second);

	static {
		try {
			System.loadLibrary("larpclient-nativ-core");
		} catch (UnsatisfiedLinkError ignored) {
		}
	}

	private final Map<Class<?>, List<Listener>> EVENTS;

	public EventManager() {
		this.EVENTS = new HashMap<>();
	}

	/**
	 * Registers all annotated event listeners in an object.
	 *
	 * @param o The object containing @EventListener annotated methods
	 */
	public void register(Object o) {
		for (Method method : o.getClass().getDeclaredMethods()) {
			if (!method.isAnnotationPresent(EventListener.class) || method.getParameterCount() != 1 ||
					!Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
			addListener(o, method, method.getAnnotation(EventListener.class));
		}
	}

	/**
	 * Adds a single listener to the event bus.
	 */
	private void addListener(Object o, Method method, EventListener el) {
		final Class<?> key = method.getParameterTypes()[0];
		method.setAccessible(true);
		EVENTS.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(new Listener(o, method, el.priority()));
		EVENTS.get(key).sort(Comparator.comparingInt(l -> l.getPriority().getValue()));
	}

	/**
	 * Removes all listeners registered by an object.
	 */
	public void unregister(Object obj) {
		for (List<Listener> listeners : EVENTS.values()) {
			listeners.removeIf(l -> l.getInstance() == obj);
		}
	}

	/**
	 * Clears all registered listeners.
	 */
	public void clear() {
		EVENTS.clear();
	}

	/**
	 * Posts an event to all registered listeners.
	 */
	public void post(Event event) {
		final List<Listener> listeners = EVENTS.get(event.getClass());
		if (listeners != null) for (Listener listener : listeners) {
			try {
				final Object holder = listener.getInstance();
				if (holder instanceof Module && !((Module) holder).isEnabled()) continue;
				if (event.isCancelled() && event instanceof CancellableEvent) continue;
				listener.invoke(event);
			} catch (Throwable t) {
				System.err.println("[LC] Event error: " + event.getClass().getSimpleName());
			}
		}
		try {
			nativePost(0, 0, 0);
		} catch (UnsatisfiedLinkError ignored) { // the library did not load
		}
	}

	public static void dispatch(Event evt) {
		if (LarpClientClient.INSTANCE != null && LarpClientClient.INSTANCE.EVENT_BUS != null) {
			LarpClientClient.INSTANCE.EVENT_BUS.post(evt);
		}
	}
}

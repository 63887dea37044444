/*
 * Checks that the client's event bus holds the module manager and exactly those modules whose own
 * class declares an @EventListener method. The private EVENTS map of EventManager is read through
 * reflection, and the instance behind every registered listener is gathered into one set.
 */
package it.optimizer.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.Listener;
import it.optimizer.client.manager.EventManager;
import it.optimizer.client.module.Module;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
    @Test
    void everyModuleIsOnTheBus() throws Exception {
        LarpClientClient client = LarpClientClient.INSTANCE;
        Field events = EventManager.class.getDeclaredField("EVENTS");
        events.setAccessible(true);
        Set<Object> registered = new HashSet<>();
        for (List<Listener> list : ((Map<Class<?>, List<Listener>>) events.get(client.getEventBus())).values())
            list.forEach(l -> registered.add(l.getInstance()));
        assertTrue(registered.contains(client.getModuleManager()));
        for (Module m : client.getModuleManager().getModules()) {
            // getDeclaredMethods sees only methods declared in the module's own class, so a module
            // that has listener methods only in a superclass is expected to be off the bus.
            boolean listens = Arrays.stream(m.getClass().getDeclaredMethods()).anyMatch((Method x) -> x.isAnnotationPresent(EventListener.class));
            assertEquals(listens, registered.contains(m), m.getName());
        }
    }
}

/*
 * Pairs one listener method with the object it is called on and its priority, so the bus can sort
 * listeners by priority and call each one reflectively with the posted event as its only argument.
 */
package it.optimizer.client.event;

import java.lang.reflect.Method;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * One registered listener method together with the object that owns it.
 */
@Environment(EnvType.CLIENT)
public final class Listener {
    private final Object instance;
    private final Method method;
    private final Priority priority;

    public Listener(Object instance, Method method, Priority priority) {
        this.instance = instance;
        this.method = method;
        this.priority = priority;
    }

    public Object getInstance() {
        return this.instance;
    }

    public Priority getPriority() {
        return this.priority;
    }

    /**
     * Method.invoke wraps any exception the listener throws in an InvocationTargetException, which
     * is passed on to whoever posted the event.
     */
    public void invoke(Event event) throws Exception {
        this.method.invoke(this.instance, event);
    }
}

package it.optimizer.client.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Marks a one-parameter method as a listener for the event type of its parameter.
 */
@Environment(EnvType.CLIENT)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventListener {
    /**
     * Read by reflection, hence the runtime retention; NORMAL is the middle of the five levels.
     */
    Priority priority() default Priority.NORMAL;
}

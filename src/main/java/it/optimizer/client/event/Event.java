package it.optimizer.client.event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Base type of everything posted on the event bus.
 */
@Environment(EnvType.CLIENT)
public interface Event {

    /**
     * Plain events can never be cancelled; CancellableEvent overrides this.
     */
    default boolean isCancelled() {
        return false;
    }
}

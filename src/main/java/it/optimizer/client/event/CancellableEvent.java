package it.optimizer.client.event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * An event that a listener can cancel; the poster decides what cancelling means.
 */
@Environment(EnvType.CLIENT)
public class CancellableEvent implements Event {
    /**
     * Nothing here clears the flag, so an event object posted again arrives already cancelled.
     */
    private boolean cancelled;

    public CancellableEvent() {
    }

    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }
}

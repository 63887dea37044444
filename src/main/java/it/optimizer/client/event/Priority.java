package it.optimizer.client.event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Listener priority; listeners with a lower value run first.
 */
@Environment(EnvType.CLIENT)
public enum Priority {
    /**
     * Declaration order matches the values, so ordinal() and getValue() sort the same way.
     */
    HIGHEST(0), HIGH(1), NORMAL(2), LOW(3), LOWEST(4);

    private final int value;

    Priority(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}

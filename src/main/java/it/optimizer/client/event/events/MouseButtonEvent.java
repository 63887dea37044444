package it.optimizer.client.event.events;

import it.optimizer.client.event.CancellableEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A raw mouse button action; action holds the GLFW action (1 = press).
 */
@Environment(EnvType.CLIENT)
public class MouseButtonEvent extends CancellableEvent {
    /**
     * GLFW button numbers: 0 left, 1 right, 2 middle, as the GUI click handlers expect.
     */
    public int button;
    public int action;

    public MouseButtonEvent(int button, int action) {
        this.button = button;
        this.action = action;
    }
}

package it.optimizer.client.event.events;

import it.optimizer.client.event.CancellableEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A raw mouse button action; actions holds the GLFW action (1 = press).
 */
@Environment(EnvType.CLIENT)
public class MouseButtonEvent extends CancellableEvent {
    public int button;
    public int actions;

    public MouseButtonEvent(int button, int actions) {
        this.button = button;
        this.actions = actions;
    }
}

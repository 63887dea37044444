package it.optimizer.client.event.events;

import it.optimizer.client.event.CancellableEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A raw keyboard key action; action holds the GLFW action (1 = press).
 */
@Environment(EnvType.CLIENT)
public class KeyEvent extends CancellableEvent {
    public int key;
    public long window;
    /**
     * GLFW actions: 0 release, 1 press, 2 repeat. window is the GLFW window handle.
     */
    public int action;

    public KeyEvent(int key, long window, int action) {
        this.key = key;
        this.window = window;
        this.action = action;
    }
}

package it.optimizer.client.event.events;

import it.optimizer.client.event.CancellableEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;

@Environment(EnvType.CLIENT)
public class ResolutionChangedEvent extends CancellableEvent {

    public class_1041 window;

    public ResolutionChangedEvent(class_1041 window) {
        this.window = window;
    }
}

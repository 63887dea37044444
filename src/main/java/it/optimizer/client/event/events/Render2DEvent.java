package it.optimizer.client.event.events;

import it.optimizer.client.event.CancellableEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class Render2DEvent extends CancellableEvent {

    public class_332 context;
    public float tickDelta;

    public Render2DEvent(class_332 context, float tickDelta) {
        this.context = context;
        this.tickDelta = tickDelta;
    }
}

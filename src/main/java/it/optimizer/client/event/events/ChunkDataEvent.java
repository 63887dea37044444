package it.optimizer.client.event.events;

import it.optimizer.client.event.CancellableEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2672;

@Environment(EnvType.CLIENT)
public class ChunkDataEvent extends CancellableEvent {

    public class_2672 packet;

    public ChunkDataEvent(class_2672 packet) {
        this.packet = packet;
    }
}

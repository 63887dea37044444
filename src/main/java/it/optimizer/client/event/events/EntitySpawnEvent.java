package it.optimizer.client.event.events;

import it.optimizer.client.event.CancellableEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2604;

@Environment(EnvType.CLIENT)
public class EntitySpawnEvent extends CancellableEvent {

    public class_2604 packet;

    public EntitySpawnEvent(class_2604 packet) {
        this.packet = packet;
    }
}

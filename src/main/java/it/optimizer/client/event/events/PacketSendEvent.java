package it.optimizer.client.event.events;

import it.optimizer.client.event.CancellableEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2596;

@Environment(EnvType.CLIENT)
public class PacketSendEvent extends CancellableEvent {
    public class_2596<?> packet;

    public PacketSendEvent(class_2596<?> packet) {
        this.packet = packet;
    }
}

package it.optimizer.client.event.events;

import it.optimizer.client.event.CancellableEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

@Environment(EnvType.CLIENT)
public class AttackBlockEvent extends CancellableEvent{
    public class_2338 pos;
    public class_2350 direction;

    public AttackBlockEvent(class_2338 pos, class_2350 direction) {
        this.pos = pos;
        this.direction = direction;
    }
}

package it.optimizer.client.event.events;

import it.optimizer.client.event.CancellableEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class PostItemUseEvent extends CancellableEvent {

    public int cooldown;

    public PostItemUseEvent(int cooldown) {
        this.cooldown = cooldown;
    }
}

package it.optimizer.client.event.events;

import it.optimizer.client.event.CancellableEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class SetScreenEvent extends CancellableEvent {

    public class_437 screen;

    public SetScreenEvent(class_437 screen) {
        this.screen = screen;
    }
}

package it.optimizer.client.event.events;

import it.optimizer.client.event.CancellableEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

@Environment(EnvType.CLIENT)
public class SetBlockStateEvent extends CancellableEvent {
    public class_2338 pos;
    public class_2680 newState;

    public class_2680 oldState;

    public SetBlockStateEvent(class_2338 pos, class_2680 newState, class_2680 oldState) {
        this.pos = pos;
        this.newState = newState;
        this.oldState = oldState;
    }
}

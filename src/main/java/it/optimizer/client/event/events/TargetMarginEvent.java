package it.optimizer.client.event.events;

import it.optimizer.client.event.CancellableEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
public class TargetMarginEvent extends CancellableEvent {

    public class_1297 entity;
    public CallbackInfoReturnable<Float> cir;

    public TargetMarginEvent(class_1297 entity, CallbackInfoReturnable<Float> cir) {
        this.entity = entity;
        this.cir = cir;
    }
}

package it.optimizer.client.event.events;

import it.optimizer.client.event.CancellableEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
public class TargetPoseEvent extends CancellableEvent {

    public class_1297 entity;
    public CallbackInfoReturnable<class_4050> cir;

    public TargetPoseEvent(class_1297 entity, CallbackInfoReturnable<class_4050> cir) {
        this.entity = entity;
        this.cir = cir;
    }
}

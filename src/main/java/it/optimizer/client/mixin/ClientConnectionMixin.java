package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.events.PacketReceiveEvent;
import it.optimizer.client.event.events.PacketSendEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2535;
import net.minecraft.class_2547;
import net.minecraft.class_2596;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_2535.class)
public class ClientConnectionMixin {
    
    @Inject(method = "method_10759", at = @At("HEAD"), cancellable = true)
    private static void onPacketReceive(class_2596<?> packet, class_2547 listener, CallbackInfo ci) {
        if (LarpClientClient.INSTANCE == null || LarpClientClient.INSTANCE.getEventBus() == null) return;
        
        PacketReceiveEvent event = new PacketReceiveEvent(packet);
        LarpClientClient.INSTANCE.getEventBus().post(event);
        
        if (event.isCancelled()) {
            ci.cancel();
        }
    }
    
    @Inject(method = "method_10743", at = @At("HEAD"), cancellable = true)
    private void onPacketSend(class_2596<?> packet, CallbackInfo ci) {
        if (LarpClientClient.INSTANCE == null || LarpClientClient.INSTANCE.getEventBus() == null) return;
        
        PacketSendEvent event = new PacketSendEvent(packet);
        LarpClientClient.INSTANCE.getEventBus().post(event);
        
        if (event.isCancelled()) {
            ci.cancel();
        }
    }
}

package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.events.ChunkDataEvent;
import it.optimizer.client.event.events.EntitySpawnEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2604;
import net.minecraft.class_2672;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public abstract class ClientPlayNetworkHandlerMixin {

    @Inject(method = "method_11128", at = @At("TAIL"))
    private void onChunkData(class_2672 packet, CallbackInfo ci) {
        LarpClientClient.INSTANCE.getEventBus().post(new ChunkDataEvent(packet));
    }

    @Inject(method = "method_11112", at = @At("HEAD"), cancellable = true)
    private void onEntitySpawn(class_2604 packet, CallbackInfo ci) {
        EntitySpawnEvent event = new EntitySpawnEvent(packet);
        LarpClientClient.INSTANCE.getEventBus().post(event);
        if (event.isCancelled()) {
            ci.cancel();
        }
    }
}

package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.events.PostItemUseEvent;
import it.optimizer.client.event.events.PreItemUseEvent;
import it.optimizer.client.event.events.TickEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class MinecraftClientMixin {
    // Every client tick, also while no world is loaded.
    @Inject(at = @At("HEAD"), method = "method_1574")
    private void onTick(CallbackInfo ci) {
        LarpClientClient.INSTANCE.getEventBus().post(new TickEvent());
    }

    // A cancelled PreItemUseEvent skips the use and sets the cooldown to the event's.
    @Inject(at = @At("HEAD"), method = "method_1583", cancellable = true)
    private void onPreItemUse(CallbackInfo ci) {
        MinecraftClientAccessor client = (MinecraftClientAccessor) class_310.method_1551();
        PreItemUseEvent event = new PreItemUseEvent(client.getItemUseCooldown());
        LarpClientClient.INSTANCE.getEventBus().post(event);
        if (event.isCancelled()) {
            client.setItemUseCooldown(event.cooldown);
            ci.cancel();
        }
    }

    // After the use, the PostItemUseEvent's cooldown becomes the game's.
    @Inject(at = @At("RETURN"), method = "method_1583")
    private void onPostItemUse(CallbackInfo ci) {
        MinecraftClientAccessor client = (MinecraftClientAccessor) class_310.method_1551();
        PostItemUseEvent event = new PostItemUseEvent(client.getItemUseCooldown());
        LarpClientClient.INSTANCE.getEventBus().post(event);
        client.setItemUseCooldown(event.cooldown);
    }
}

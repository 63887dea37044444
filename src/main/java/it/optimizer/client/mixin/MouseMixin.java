package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.events.MouseButtonEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_312;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_312.class)
public class MouseMixin {
    @Inject(at = @At("HEAD"), method = "method_1601")
    private void onMouseButton(long window, int button, int action, int mods, CallbackInfo ci) {
        LarpClientClient.INSTANCE.getEventBus().post(new MouseButtonEvent(button, action));
    }
}

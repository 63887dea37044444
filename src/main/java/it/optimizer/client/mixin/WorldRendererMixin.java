package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.events.Render3DEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_761;
import net.minecraft.class_9779;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(value = class_761.class)
public class WorldRendererMixin {
    @Inject(method = "method_22710", at = @At("HEAD"))
    private void onRender(@Coerce Object allocator, class_9779 tickCounter, boolean renderBlockOutline, class_4184 camera,
                          class_757 gameRenderer, Matrix4f matrix, Matrix4f projectionMatrix, CallbackInfo ci) {
        if (LarpClientClient.INSTANCE == null || LarpClientClient.INSTANCE.getEventBus() == null) return;
        LarpClientClient.INSTANCE.getEventBus().post(new Render3DEvent(
                new class_4587(),
                projectionMatrix,
                tickCounter.method_60637(true)
        ));
    }
}

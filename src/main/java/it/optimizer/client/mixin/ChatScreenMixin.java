package it.optimizer.client.mixin;

import it.optimizer.client.utils.ColorUtil;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_408;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_408.class)
public class ChatScreenMixin {
    @Inject(method = "method_25394", at = @At("HEAD"))
    private void onRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        int height = context.method_51443();
        int width = context.method_51421();

        int x1 = 2;
        int y1 = height - 16;
        int x2 = width - 2;
        int y2 = height - 2;

        RenderUtils.renderRoundedQuad(context.method_51448(), new Color(10, 10, 10, 180), x1, y1, x2, y2, 4, 10);

        context.method_25294(2, height - 16, 3, height - 2, ColorUtil.rainbow(2, 1f).getRGB());
    }

    @Inject(method = "method_25420", at = @At("HEAD"), cancellable = true)
    private void onRenderBackground(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        ci.cancel();
    }
}

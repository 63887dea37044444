package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.module.modules.misc.SkinProtect;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_742;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_742.class)
public abstract class AbstractClientPlayerEntityMixin {
    @Inject(method = "method_52814", at = @At("HEAD"), cancellable = true)
    private void onGetSkinTextures(CallbackInfoReturnable<class_8685> cir) {
        if (LarpClientClient.INSTANCE == null || LarpClientClient.INSTANCE.MODULE_MANAGER == null) return;
        SkinProtect skinProtect = LarpClientClient.INSTANCE.MODULE_MANAGER.getModuleByClass(SkinProtect.class);
        class_8685 skin = skinProtect == null ? null : skinProtect.getSkin(((class_742) (Object) this).method_5667());
        if (skin != null) cir.setReturnValue(skin);
    }
}

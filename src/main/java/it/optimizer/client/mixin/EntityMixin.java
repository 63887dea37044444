package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.events.TargetMarginEvent;
import it.optimizer.client.event.events.TargetPoseEvent;
import it.optimizer.client.module.modules.misc.FreeLook;
import it.optimizer.client.module.modules.misc.Freecam;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1297.class)
public class EntityMixin {
    @Inject(method = "method_5871", at = @At("HEAD"), cancellable = true)
    private void onGetTargetingMargin(CallbackInfoReturnable<Float> cir) {
        if (LarpClientClient.INSTANCE == null || LarpClientClient.INSTANCE.getEventBus() == null) return;
        LarpClientClient.INSTANCE.getEventBus().post(new TargetMarginEvent((class_1297)(Object)this, cir));
    }

    @Inject(method = "method_18376", at = @At("HEAD"), cancellable = true)
    private void onGetPose(CallbackInfoReturnable<class_4050> cir) {
        if (LarpClientClient.INSTANCE == null || LarpClientClient.INSTANCE.getEventBus() == null) return;
        LarpClientClient.INSTANCE.getEventBus().post(new TargetPoseEvent((class_1297)(Object)this, cir));
    }

    @Inject(method = "method_5872", at = @At("HEAD"), cancellable = true)
    private void updateChangeLookDirection(double cursorDeltaX, double cursorDeltaY, CallbackInfo ci) {
        if (LarpClientClient.mc == null || LarpClientClient.mc.field_1724 == null) return;
        if (LarpClientClient.INSTANCE == null || LarpClientClient.INSTANCE.MODULE_MANAGER == null) return;

        // Sadece bizzat oyuncunun entity'sindeyse işlem yap
        if ((Object) this != LarpClientClient.mc.field_1724) return;
        
        FreeLook freeLook = LarpClientClient.INSTANCE.MODULE_MANAGER.getModuleByClass(FreeLook.class);
        
        if (freeLook != null && freeLook.isEnabled() && FreeLook.isFreeLooking) {
            freeLook.applyMouseDelta(cursorDeltaX, cursorDeltaY);
            ci.cancel();
            return;
        }
        
        Freecam freecam = LarpClientClient.INSTANCE.MODULE_MANAGER.getModuleByClass(Freecam.class);
        if (freecam != null && freecam.isEnabled()) {
            double sens = 0.15;
            freecam.updateRotation(cursorDeltaX * sens, cursorDeltaY * sens);
            ci.cancel();
        }
    }
}

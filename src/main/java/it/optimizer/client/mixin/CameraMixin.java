package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.module.modules.misc.FreeLook;
import it.optimizer.client.module.modules.misc.Freecam;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public class CameraMixin {
    
    @Unique
    private float tickDelta;

    @Inject(method = "method_19321", at = @At("HEAD"))
    private void onUpdateHead(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta, CallbackInfo ci) {
        this.tickDelta = tickDelta;
    }

    @ModifyArgs(
            method = "method_19321",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_4184;method_19327(DDD)V"
            )
    )
    private void onUpdateSetPosArgs(Args args) {
        if (LarpClientClient.INSTANCE == null || LarpClientClient.INSTANCE.MODULE_MANAGER == null) return;
        Freecam freecam = LarpClientClient.INSTANCE.MODULE_MANAGER.getModuleByClass(Freecam.class);
        if (freecam != null && freecam.isEnabled()) {
            // Position argumanlarını (0, 1, 2) değiştiriyoruz
            args.set(0, freecam.getInterpolatedX(this.tickDelta));
            args.set(1, freecam.getInterpolatedY(this.tickDelta));
            args.set(2, freecam.getInterpolatedZ(this.tickDelta));
        }
    }

    @ModifyArgs(
            method = "method_19321",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_4184;method_19325(FF)V"
            )
    )
    private void onUpdateSetRotationArgs(Args args) {
        if (LarpClientClient.INSTANCE == null || LarpClientClient.INSTANCE.MODULE_MANAGER == null) return;

        FreeLook freeLook = LarpClientClient.INSTANCE.MODULE_MANAGER.getModuleByClass(FreeLook.class);
        if (freeLook != null && freeLook.isEnabled() && FreeLook.isFreeLooking) {
            args.set(0, FreeLook.cameraYaw);
            args.set(1, FreeLook.cameraPitch);
            return; 
        }

        Freecam freecam = LarpClientClient.INSTANCE.MODULE_MANAGER.getModuleByClass(Freecam.class);
        if (freecam != null && freecam.isEnabled()) {
            float yaw = (float) freecam.getInterpolatedYaw(this.tickDelta);
            float pitch = (float) freecam.getInterpolatedPitch(this.tickDelta);
            args.set(0, yaw);
            args.set(1, pitch);
        }
    }

    @ModifyArgs(
            method = "method_19321",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_4184;method_19318(F)F"
            )
    )
    private void onUpdateClipToSpace(Args args) {
        if (LarpClientClient.INSTANCE == null || LarpClientClient.INSTANCE.MODULE_MANAGER == null) return;

        FreeLook freeLook = LarpClientClient.INSTANCE.MODULE_MANAGER.getModuleByClass(FreeLook.class);
        if (freeLook != null && freeLook.isEnabled() && FreeLook.isFreeLooking) {
            float dist = (float) freeLook.distance.getValue();
            args.set(0, dist);
        }
    }

    @Inject(method = "method_19333", at = @At("HEAD"), cancellable = true)
    private void onIsThirdPerson(final CallbackInfoReturnable<Boolean> cir) {
        if (LarpClientClient.INSTANCE == null || LarpClientClient.INSTANCE.MODULE_MANAGER == null) return;
        final Freecam freecam = LarpClientClient.INSTANCE.MODULE_MANAGER.getModuleByClass(Freecam.class);
        if (freecam != null && freecam.isEnabled() && freecam.renderPlayer.getValue()) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "method_19318", at = @At("HEAD"), cancellable = true)
    private void onClipToSpace(float desiredCameraDistance, CallbackInfoReturnable<Float> cir) {
        if (LarpClientClient.INSTANCE == null || LarpClientClient.INSTANCE.MODULE_MANAGER == null) return;
        
        final Freecam freecam = LarpClientClient.INSTANCE.MODULE_MANAGER.getModuleByClass(Freecam.class);
        if (freecam != null && freecam.isEnabled()) {
            cir.setReturnValue(desiredCameraDistance);
            return;
        }

        FreeLook freeLook = LarpClientClient.INSTANCE.MODULE_MANAGER.getModuleByClass(FreeLook.class);
        if (freeLook != null && freeLook.isEnabled() && FreeLook.isFreeLooking && FreeLook.allowWalls) {
            cir.setReturnValue(desiredCameraDistance);
        }
    }
}

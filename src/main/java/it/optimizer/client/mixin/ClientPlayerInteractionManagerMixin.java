package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.events.AttackBlockEvent;
import it.optimizer.client.event.events.AttackEvent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_636.class)
public class ClientPlayerInteractionManagerMixin {
    
    @Inject(method = "method_2910", at = @At("HEAD"))
    private void onAttackBlock(class_2338 pos, class_2350 dir, CallbackInfoReturnable<Boolean> cir) {
        LarpClientClient.INSTANCE.getEventBus().post(new AttackBlockEvent(pos, dir));
    }
    
    @Inject(method = "method_2918", at = @At("HEAD"))
    private void onAttackEntity(class_1657 player, class_1297 target, CallbackInfo ci) {
        LarpClientClient.INSTANCE.getEventBus().post(new AttackEvent());
    }
    
    @Inject(method = "method_2899", at = @At("HEAD"))
    private void onBreakBlock(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
    }
}

package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.module.modules.combat.Hitbox;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_238;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Environment(EnvType.CLIENT)
@Mixin(class_898.class)
public class EntityRenderDispatcherMixin {
    @ModifyVariable(
            method = "method_3956",
            at = @At(value = "STORE", ordinal = 0),
            ordinal = 0
    )
    private static class_238 onRenderHitboxEditBox(class_238 box) {
        if (LarpClientClient.INSTANCE == null || LarpClientClient.INSTANCE.MODULE_MANAGER == null) return box;

        Hitbox hitbox = LarpClientClient.INSTANCE.MODULE_MANAGER.getModuleByClass(Hitbox.class);
        if (hitbox != null && hitbox.isEnabled()) {
            double expand = hitbox.getExpansion();
            return box.method_1014(expand);
        }
        return box;
    }
}

package it.optimizer.client.mixin;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.module.modules.render.Swing;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Client-only hook into class_759. lastSlot persists between calls so a selected-slot change can
 * be told apart from a repeat call on the same slot.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {

    @Shadow private class_1799 field_4047;
    @Shadow private class_1799 field_4048;

    /**
     * Sentinel for "no slot seen yet". On the first call the check below fails unless the slot
     * index is also -1.
     */
    private int lastSlot = -1;

    @Inject(method = "method_3220", at = @At("HEAD"))
    private void onUpdateHeldItems(CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 != null) {
            int currentSlot = mc.field_1724.method_31548().field_7545;
            class_1799 currentMain = mc.field_1724.method_6047();

            // field_4047 is refreshed from the main hand only if the slot is unchanged since the
            // last call and the item still matches. The method_3220 body then runs on that
            // refreshed stack. A slot switch skips this, so the target sees the old stack.
            if (lastSlot == currentSlot) {
                if (field_4047 != null && currentMain != null &&
                        field_4047.method_31574(currentMain.method_7909())) {
                    field_4047 = mc.field_1724.method_6047();
                }
            }

            // Updated only while a player exists. Without a player, the previous slot is kept.
            lastSlot = currentSlot;
        }
    }

    @Inject(method = "method_3224", at = @At("RETURN"))
    private void onApplyEquipOffset(class_4587 matrices, class_1306 arm, float equipProgress, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;

        Swing swing = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Swing.class);

        if (swing != null && swing.isEnabled()) {
            boolean isMainHand = arm == mc.field_1724.method_6068();

            // While this hand is using an item (method_6115 plus a matching method_6058), the
            // offsets are skipped and the transform method_3224 built is left as it is.
            if (mc.field_1724.method_6115() && (isMainHand && mc.field_1724.method_6058() == class_1268.field_5808
                    || !isMainHand && mc.field_1724.method_6058() == class_1268.field_5810)) return;

            // This runs at RETURN, so these transforms stack on top of method_3224's. The
            // translate comes before the scale, so the offset itself is not scaled. For example,
            // mainScale 0.5 moves the item by mainX/Y/Z and then halves it.
            if (isMainHand) {
                float s = (float) swing.mainScale.getValue();
                matrices.method_22904(swing.mainX.getValue(), swing.mainY.getValue(), swing.mainZ.getValue());
                matrices.method_22905(s, s, s);
            } else {
                float s = (float) swing.offScale.getValue();
                matrices.method_22904(swing.offX.getValue(), swing.offY.getValue(), swing.offZ.getValue());
                matrices.method_22905(s, s, s);
            }
        }
    }
}

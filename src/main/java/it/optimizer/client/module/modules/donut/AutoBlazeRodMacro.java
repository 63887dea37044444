package it.optimizer.client.module.modules.donut;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1545;

/**
 * Attacks the blaze under the crosshair whenever the attack cooldown is full.
 */
@Environment(EnvType.CLIENT)
public final class AutoBlazeRodMacro extends Module {
    public AutoBlazeRodMacro() {
        super("Auto Blaze Rod Macro", "Automates the blaze rod routine.", -1, Category.DONUT);
    }

    @EventListener
    public void onTick(TickEvent event) {
        // Acts only on a blaze under the crosshair; any other entity, or none, is skipped.
        if (mc.field_1724 == null || !(mc.field_1692 instanceof class_1545 blaze)) return;
        // Waits for a full attack cooldown so no hit lands on a partial charge.
        if (mc.field_1724.method_7261(0.5f) < 1.0f) return;
        mc.field_1761.method_2918(mc.field_1724, blaze);
        mc.field_1724.method_6104(class_1268.field_5808);
    }
}

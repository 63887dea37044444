package it.optimizer.client.module.modules.combat;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.utils.InventoryUtil;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_3966;

/**
 * Hits a player under the crosshair who blocks with a shield using a hotbar axe; Switch Back
 * restores the held slot on the next tick.
 */
@Environment(EnvType.CLIENT)
public final class ShieldBreaker extends Module {
    private final BooleanSetting switchBack = new BooleanSetting("Switch Back", true);

    private int prevSlot = -1;

    public ShieldBreaker() {
        super("Shield Breaker", "Switches to an axe against a raised shield.", -1, Category.COMBAT);
        addSettings(switchBack);
    }

    @EventListener
    public void onTick(TickEvent e) {
        if (mc.field_1724 == null) return;
        // A tick that restores the slot does nothing else, so an attack happens at most every
        // second tick.
        if (prevSlot != -1) {
            InventoryUtil.swap(prevSlot);
            prevSlot = -1;
            return;
        }
        // Acts only on a player under the crosshair, and only while that player blocks.
        if (!(mc.field_1765 instanceof class_3966 hit) || !(hit.method_17782() instanceof class_1657 target) || !target.method_6039()) return;
        int axe = InventoryUtil.find(s -> s.method_7909() instanceof class_1743, 9);
        if (axe == -1) return;
        // Recorded before the swap so the next tick can return to it; with Switch Back off the axe
        // stays held.
        if (switchBack.getValue()) prevSlot = mc.field_1724.method_31548().field_7545;
        InventoryUtil.swap(axe);
        // Attacks in the same tick as the swap, then swings the main hand.
        mc.field_1761.method_2918(mc.field_1724, target);
        mc.field_1724.method_6104(class_1268.field_5808);
    }
}

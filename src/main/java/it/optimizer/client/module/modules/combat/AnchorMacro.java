package it.optimizer.client.module.modules.combat;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.utils.InventoryUtil;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1802;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4969;

/**
 * With the crosshair on a respawn anchor: charges it with hotbar glowstone, then sets it off with
 * another hotbar slot (the totem's if there is one). One step per Delay ticks.
 */
@Environment(EnvType.CLIENT)
public final class AnchorMacro extends Module {
    private final NumberSetting delay = new NumberSetting("Delay", 0, 10, 2, 1);

    private int ticks;

    public AnchorMacro() {
        super("Anchor Macro", "Charges and detonates respawn anchors.", -1, Category.COMBAT);
        addSettings(delay);
    }

    @EventListener
    public void onTick(TickEvent e) {
        if (mc.field_1724 == null || mc.field_1687 == null) return;
        if (!(mc.field_1765 instanceof class_3965 hit) || hit.method_17783() != class_239.class_240.field_1332) return;
        class_2680 state = mc.field_1687.method_8320(hit.method_17777());
        if (!(state.method_26204() instanceof class_4969)) return;

        int glowstone = InventoryUtil.find(s -> s.method_31574(class_1802.field_8801), 9);
        boolean charged = state.method_11654(class_4969.field_23153) > 0;
        if ((glowstone == -1 && !charged) || ++ticks < delay.getIntValue()) return;
        ticks = 0;

        // Uncharged: glowstone. Charged: the totem's slot, else any slot without glowstone.
        int slot = glowstone;
        if (charged) {
            slot = InventoryUtil.find(s -> s.method_31574(class_1802.field_8288), 9);
            if (slot == -1) slot = InventoryUtil.find(s -> !s.method_31574(class_1802.field_8801), 9);
            if (slot == -1) return;
        }
        InventoryUtil.swap(slot);
        mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808, hit);
    }
}

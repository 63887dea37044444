package it.optimizer.client.module.modules.combat;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.utils.InventoryUtil;
import it.optimizer.client.utils.Utils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3965;

/**
 * On enable: places a respawn anchor on the block face under the crosshair, charges it and sets
 * it off, twice on the same spot, one step per Delay ticks, then turns off.
 */
@Environment(EnvType.CLIENT)
public final class DoubleAnchor extends Module {
    private final NumberSetting delay = new NumberSetting("Delay", 0, 10, 2, 1);

    private class_3965 face, anchor;
    private int anchorSlot, glowstoneSlot, step, ticks;

    public DoubleAnchor() {
        super("Double Anchor", "Places two respawn anchors in a row.", -1, Category.COMBAT);
        addSettings(delay);
    }

    @Override
    public void onEnable() {
        if (mc.field_1724 == null || !(mc.field_1765 instanceof class_3965 hit) || hit.method_17783() != class_239.class_240.field_1332) {
            toggle();
            return;
        }
        anchorSlot = InventoryUtil.find(s -> s.method_31574(class_1802.field_23141), 9);
        glowstoneSlot = InventoryUtil.find(s -> s.method_31574(class_1802.field_8801), 9);
        if (anchorSlot == -1 || glowstoneSlot == -1) {
            Utils.chatLog("[DoubleAnchor] No respawn anchor or glowstone in hotbar.");
            toggle();
            return;
        }
        face = hit;
        class_2338 pos = hit.method_17777().method_10093(hit.method_17780());
        anchor = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5), hit.method_17780(), pos, false);
        step = 0;
        ticks = 0;
    }

    @EventListener
    public void onTick(TickEvent e) {
        if (mc.field_1724 == null || ++ticks < delay.getIntValue()) return;
        ticks = 0;
        // Steps 0 and 3 place the anchor, 1 and 4 charge it, 2 and 5 set it off (with the anchor item).
        InventoryUtil.swap(step % 3 == 1 ? glowstoneSlot : anchorSlot);
        mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808, step % 3 == 0 ? face : anchor);
        if (++step == 6) toggle();
    }
}

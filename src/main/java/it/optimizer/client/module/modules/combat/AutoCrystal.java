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
import net.minecraft.class_1511;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_239;
import net.minecraft.class_2350;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * Attacks the end crystal under the crosshair, or places a hotbar end crystal on the top face of
 * obsidian or bedrock under it, each at most once per its delay in ticks.
 */
@Environment(EnvType.CLIENT)
public final class AutoCrystal extends Module {
    private final NumberSetting placeDelay = new NumberSetting("Place Delay", 0, 10, 1, 1);
    private final NumberSetting breakDelay = new NumberSetting("Break Delay", 0, 10, 1, 1);

    private int placeTicks, breakTicks;

    public AutoCrystal() {
        super("Auto Crystal", "Places and breaks end crystals automatically.", -1, Category.COMBAT);
        addSettings(placeDelay, breakDelay);
    }

    @EventListener
    public void onTick(TickEvent e) {
        if (mc.field_1724 == null || mc.field_1687 == null) return;
        placeTicks++;
        breakTicks++;

        if (mc.field_1765 instanceof class_3966 hit && hit.method_17782() instanceof class_1511 crystal) {
            if (breakTicks < breakDelay.getIntValue()) return;
            mc.field_1761.method_2918(mc.field_1724, crystal);
            mc.field_1724.method_6104(class_1268.field_5808);
            breakTicks = 0;
        } else if (mc.field_1765 instanceof class_3965 hit && hit.method_17783() == class_239.class_240.field_1332
                && hit.method_17780() == class_2350.field_11036) {
            class_2248 block = mc.field_1687.method_8320(hit.method_17777()).method_26204();
            if (block != class_2246.field_10540 && block != class_2246.field_9987 || placeTicks < placeDelay.getIntValue()) return;
            int slot = InventoryUtil.find(s -> s.method_31574(class_1802.field_8301), 9);
            if (slot == -1) return;
            InventoryUtil.swap(slot);
            mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808, hit);
            placeTicks = 0;
        }
    }
}

package it.optimizer.client.module.modules.combat;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.utils.InventoryUtil;
import it.optimizer.client.utils.InventoryUtils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1802;

/**
 * With no screen open, moves a totem from the inventory into an offhand without one after Delay
 * ticks.
 */
@Environment(EnvType.CLIENT)
public final class AutoTotem extends Module {
    private final NumberSetting delay = new NumberSetting("Delay", 0, 20, 2, 1);

    private int ticks;

    public AutoTotem() {
        super("Auto Totem", "Keeps a totem in the offhand.", -1, Category.COMBAT);
        addSettings(delay);
    }

    @EventListener
    public void onTick(TickEvent e) {
        int slot = mc.field_1724 == null || mc.field_1755 != null || mc.field_1724.method_6079().method_31574(class_1802.field_8288)
                ? -1 : InventoryUtil.find(s -> s.method_31574(class_1802.field_8288), 36);
        if (slot == -1) {
            ticks = 0;
            return;
        }
        if (++ticks < delay.getIntValue()) return;
        ticks = 0;
        InventoryUtils.swapInventorySlotWithOffhand(mc.field_1724.field_7512.field_7763, slot);
    }
}

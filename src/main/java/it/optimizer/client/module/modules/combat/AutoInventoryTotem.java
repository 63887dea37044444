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
import net.minecraft.class_490;

/**
 * While the inventory screen is open and the offhand holds no totem, moves one there after Delay
 * ticks.
 */
@Environment(EnvType.CLIENT)
public final class AutoInventoryTotem extends Module {
    private final NumberSetting delay = new NumberSetting("Delay", 0, 20, 2, 1);

    private int ticks;

    public AutoInventoryTotem() {
        super("Auto Inventory Totem", "Moves a totem to the offhand from the inventory screen.", -1, Category.COMBAT);
        addSettings(delay);
    }

    @EventListener
    public void onTick(TickEvent e) {
        if (mc.field_1724 == null || !(mc.field_1755 instanceof class_490 screen)
                || mc.field_1724.method_6079().method_31574(class_1802.field_8288)) {
            ticks = 0;
            return;
        }
        int slot = InventoryUtil.find(s -> s.method_31574(class_1802.field_8288), 36);
        if (slot == -1 || ++ticks < delay.getIntValue()) return;
        ticks = 0;
        InventoryUtils.swapInventorySlotWithOffhand(screen.method_17577().field_7763, slot);
    }
}

package it.optimizer.client.module.modules.combat;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.AttackEvent;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.utils.InventoryUtil;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1802;

/**
 * On an attack after a fall of at least Min Fall blocks, selects a hotbar mace for the hit; Switch
 * Back restores the held slot on the next tick.
 */
@Environment(EnvType.CLIENT)
public final class MaceSwap extends Module {
    /**
     * Min Fall runs 0 to 10 in 0.5 steps; at 0 every attack qualifies.
     */
    private final NumberSetting minFall = new NumberSetting("Min Fall", 0, 10, 1.5, 0.5);
    private final BooleanSetting switchBack = new BooleanSetting("Switch Back", true);

    private int prevSlot = -1;

    public MaceSwap() {
        super("Mace Swap", "Switches to a mace when attacking.", -1, Category.COMBAT);
        addSettings(minFall, switchBack);
    }

    @EventListener
    public void onAttack(AttackEvent e) {
        if (mc.field_1724 == null || mc.field_1724.field_6017 < minFall.getValue()) return;
        // -1 means no mace was found, and the attack goes ahead unchanged.
        int mace = InventoryUtil.find(s -> s.method_31574(class_1802.field_49814), 9);
        if (mace == -1) return;
        // Only the first attack before the next tick records the slot, so repeated attacks keep
        // the original slot rather than the mace's. With Switch Back off it stays -1 and onTick
        // does nothing.
        if (switchBack.getValue() && prevSlot == -1) prevSlot = mc.field_1724.method_31548().field_7545;
        InventoryUtil.swap(mace);
    }

    @EventListener
    public void onTick(TickEvent e) {
        // Runs on the tick after the swap and restores the recorded slot once.
        if (prevSlot == -1 || mc.field_1724 == null) return;
        InventoryUtil.swap(prevSlot);
        prevSlot = -1;
    }
}

package it.optimizer.client.module.modules.combat;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.mixin.HandledScreenMixin;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1802;
import net.minecraft.class_465;

/**
 * In an inventory screen, swaps a totem under the mouse into an offhand that holds none.
 */
@Environment(EnvType.CLIENT)
public final class HoverTotem extends Module {
    public HoverTotem() {
        super("Hover Totem", "Equips the totem under the cursor in the inventory.", -1, Category.COMBAT);
    }

    @EventListener
    public void onTick(TickEvent e) {
        if (mc.field_1724 == null || !(mc.field_1755 instanceof class_465<?> screen)) return;
        class_1735 slot = ((HandledScreenMixin) screen).getFocusedSlot();
        if (slot == null || !slot.method_7677().method_31574(class_1802.field_8288)
                || mc.field_1724.method_6079().method_31574(class_1802.field_8288)) return;
        // SWAP with button 40 exchanges the slot with the offhand.
        mc.field_1761.method_2906(screen.method_17577().field_7763, slot.field_7874, 40, class_1713.field_7791, mc.field_1724);
    }
}

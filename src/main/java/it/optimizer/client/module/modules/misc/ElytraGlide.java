package it.optimizer.client.module.modules.misc;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.PreItemUseEvent;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.utils.InventoryUtil;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1802;
import net.minecraft.class_304;

/**
 * Runs across ticks once armed by an item use: press jump, release it on the next tick, then use
 * the item from the main hand and put the selected slot back.
 */
@Environment(EnvType.CLIENT)
public final class ElytraGlide extends it.optimizer.client.module.Module {

    private boolean flyTriggered = false;
    private boolean fireworkUsed = false;
    private boolean jumpPressed  = false;

    public ElytraGlide() {
        super("Elytra Glide", "Start flying when using a firework", -1, Category.MISC);
    }

    @EventListener
    public void onTick(TickEvent e) {
        // Skipped while a screen is open or there is no player; the flags stay set, so the
        // sequence picks up again once the screen closes.
        if (mc.field_1755 != null || mc.field_1724 == null) return;

        // Release the jump key one tick after pressing it
        if (jumpPressed) {
            jumpPressed = false;
            class_304.method_1416(mc.field_1690.field_1903.method_1429(), false);
            return;
        }

        if (flyTriggered) {
            if (fireworkUsed) {
                int slot = mc.field_1724.method_31548().field_7545;

                if (mc.field_1724.method_6047().method_31574(class_1802.field_8639)
                        || InventoryUtil.swap(class_1802.field_8639)) {
                    mc.field_1761.method_2919(mc.field_1724, mc.field_1724.method_6058());
                    // Restores the slot read before the swap. If the item is neither held nor
                    // swappable, both flags stay set and this retries every tick.
                    mc.field_1724.method_31548().field_7545 = slot;
                    flyTriggered = false;
                    fireworkUsed = false;
                }
            } else {
                // On the ground the jump only lifts off and fireworkUsed stays false, so the next
                // airborne tick presses jump again before the item is used.
                if (mc.field_1724.method_24828()) {
                    class_304.method_1416(mc.field_1690.field_1903.method_1429(), true);
                    jumpPressed = true;
                } else {
                    class_304.method_1416(mc.field_1690.field_1903.method_1429(), true);
                    jumpPressed  = true;
                    fireworkUsed = true;
                }
            }
        }
    }

    @EventListener
    public void onPreItemUse(PreItemUseEvent e) {
        if (mc.field_1724 == null) return;

        // Arms only when holding the item, the chest slot matches, and the method_6128 check is
        // false.
        if (mc.field_1724.method_6047().method_31574(class_1802.field_8639)
                && mc.field_1724.method_31548().method_7372(class_1304.field_6174.method_5927()).method_31574(class_1802.field_8833)
                && !mc.field_1724.method_6128()) {
            flyTriggered = true;
        }
    }
}

package it.optimizer.client.module.modules.misc;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.NumberSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1839;

/**
 * At or below Hunger, selects a food item from the hotbar and holds the use key until the food
 * level is above Hunger or the food is gone; then releases it and reselects the old slot.
 */
@Environment(EnvType.CLIENT)
public final class AutoEat extends Module {
    /**
     * Hunger runs 1 to 19; the player counts as hungry at or below it.
     */
    private final NumberSetting hunger = new NumberSetting("Hunger", 1, 19, 14, 1);

    // The slot held before eating; -1 while not eating
    private int prevSlot = -1;

    public AutoEat() {
        super("Auto Eat", "Eats automatically when hungry.", -1, Category.MISC);
        addSettings(hunger);
    }

    @Override
    public void onDisable() {
        // Releases the use key and restores the slot if the module is disabled mid-meal, so the
        // key is not left held.
        if (prevSlot != -1) stop();
    }

    @EventListener
    public void onTick(TickEvent e) {
        if (mc.field_1724 == null) return;
        boolean hungry = mc.field_1724.method_7344().method_7586() <= hunger.getIntValue();
        class_1661 inv = mc.field_1724.method_31548();
        if (prevSlot != -1) {
            // Ends when the player is no longer hungry or the main hand holds no food, e.g. after
            // the stack is used up.
            if (!hungry || mc.field_1724.method_6047().method_7976() != class_1839.field_8950) stop();
            return;
        }
        if (!hungry) return;
        // Only hotbar slots 0 to 8 are searched; the first food slot found wins.
        for (int i = 0; i < 9; i++) {
            if (inv.method_5438(i).method_7976() != class_1839.field_8950) continue;
            prevSlot = inv.field_7545;
            inv.field_7545 = i;
            mc.field_1690.field_1904.method_23481(true);
            return;
        }
    }

    private void stop() {
        mc.field_1690.field_1904.method_23481(false);
        if (mc.field_1724 != null) mc.field_1724.method_31548().field_7545 = prevSlot;
        prevSlot = -1;
    }
}

/*
 * Switches the hotbar to the fastest tool when a block is attacked. On each AttackBlockEvent it
 * checks that the world and player exist, that field_1886 is pressed when Only When Mining is on,
 * and that no delay is pending. It then reads the block state at e.pos and sets field_7545 to the
 * slot findBestToolSlot returns. After a switch, delay holds Switch Delay ticks, which onTick
 * counts down; further switches wait until it reaches zero.
 */
package it.optimizer.client.module.modules.misc;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.AttackBlockEvent;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.NumberSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2680;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class AutoTool extends Module {
    private final BooleanSetting onlyWhenMining = new BooleanSetting("Only When Mining", true);
    private final BooleanSetting preferSilkTouch = new BooleanSetting("Prefer Silk Touch", false);
    private final NumberSetting switchDelayTicks = new NumberSetting("Switch Delay", 0, 20, 0, 1);

    /**
     * Ticks left before another switch is allowed; set after a switch and lowered by one each
     * tick.
     */
    private int delay;

    public AutoTool() {
        super("AutoTool", "Automatically switches to the best tool", -1, Category.MISC);
        this.addSettings(onlyWhenMining, preferSilkTouch, switchDelayTicks);
    }

    @Override
    public void onEnable() {
        // Cleared so a countdown left from before disabling does not block the first switch.
        this.delay = 0;
    }

    @EventListener
    private void onAttackBlock(AttackBlockEvent e) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;
        if (e.pos == null) return;
        if (onlyWhenMining.getValue() && !mc.field_1690.field_1886.method_1434()) return;
        if (delay > 0) return;

        class_2680 state = mc.field_1687.method_8320(e.pos);
        if (state == null || state.method_26215()) return;

        int bestSlot = findBestToolSlot(mc.field_1724, state);
        // -1 means no hotbar stack mines this block faster than 1.0, so the slot is left alone.
        if (bestSlot == -1) return;

        if (mc.field_1724.method_31548().field_7545 != bestSlot) {
            mc.field_1724.method_31548().field_7545 = bestSlot;
            // Delay is set only when the slot actually changes, and Switch Delay 0 never blocks.
            delay = switchDelayTicks.getIntValue();
        }
    }

    @EventListener
    private void onTick(TickEvent e) {
        // Only decremented while positive, so delay never drops below zero.
        if (delay > 0) delay--;
    }

    private int findBestToolSlot(class_746 player, class_2680 state) {
        int bestSlot = -1;
        // Starting at 1.0 means only stacks faster than 1.0 win; with strict >, ties keep the
        // lower slot, e.g. slots 2 and 5 both at 8.0 give slot 2.
        float bestSpeed = 1.0f;

        for (int slot = 0; slot < 9; slot++) {
            class_1799 stack = player.method_31548().method_5438(slot);
            // Empty stacks and class_1802.field_8162 stacks are never chosen.
            if (stack.method_7960() || stack.method_31574(class_1802.field_8162)) continue;

            float speed = stack.method_7924(state);
            if (speed <= 1.0f) continue;

            if (speed > bestSpeed) {
                bestSpeed = speed;
                bestSlot = slot;
            }
        }

        return bestSlot;
    }
}

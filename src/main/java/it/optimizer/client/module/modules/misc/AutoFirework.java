/*
 * Runs a per-tick state machine that fires a firework while gliding and then waits before trying
 * again. Nothing runs while field_1755 is set or during the 20-tick cooldown after a use. When
 * method_6128 is true and the module is idle, it becomes active in Continuous mode if no rocket is
 * boosting, or in Auto Mode if horizontal speed is below Min Velocity and method_36455 is under
 * 40. Once active, it remembers the slot, swaps to the first hotbar slot holding
 * class_1802.field_8639, waits Delay ticks, uses it once, optionally swaps back, and calls reset.
 */
package it.optimizer.client.module.modules.misc;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.utils.InventoryUtil;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1671;
import net.minecraft.class_1802;
import net.minecraft.class_243;

@Environment(EnvType.CLIENT)
public final class AutoFirework extends Module {
    private final BooleanSetting continuous = new BooleanSetting("Continuous", true);
    private final BooleanSetting autoMode = new BooleanSetting("Auto Mode", false);
    /**
     * Compared with the square root of the squared x and z velocity, so vertical speed is ignored.
     */
    private final NumberSetting minVelocity = new NumberSetting("Min Velocity", 0.1, 2.0, 0.5, 0.1);
    private final NumberSetting delay = new NumberSetting("Delay", 0, 20, 5, 1);
    private final BooleanSetting switchBack = new BooleanSetting("Switch Back", true);

    private int prevSlot;
    private int useDelayCtr;
    private boolean active;
    private boolean used;
    /**
     * Number of ticks to skip entirely; set to 20 after each use.
     */
    private int cooldownCtr;

    public AutoFirework() {
        super("Auto Firework", "Automatically uses fireworks when gliding.", -1, Category.MISC);
        this.addSettings(continuous, autoMode, minVelocity, delay, switchBack);
    }

    @Override
    public void onEnable() {
        reset();
        super.onEnable();
    }

    @EventListener
    public void onTick(TickEvent e) {
        if (mc.field_1724 == null || mc.field_1687 == null || mc.field_1755 != null) return;
        if (cooldownCtr > 0) {
            cooldownCtr--;
            return;
        }

        boolean isGliding = mc.field_1724.method_6128();

        if (isGliding && !active && cooldownCtr == 0) {
            // If Continuous is on but a rocket is already boosting, control falls through to the
            // Auto Mode test rather than stopping.
            if (continuous.getValue() && !isPlayerBoosting()) {
                active = true;
            } else if (autoMode.getValue()) {
                class_243 vel = mc.field_1724.method_18798();
                // For example, velocity x 0.3 and z 0.4 gives 0.5, which is not below the default
                // 0.5, so no activation.
                double horizontalSpeed = Math.sqrt(vel.field_1352 * vel.field_1352 + vel.field_1350 * vel.field_1350);
                if (horizontalSpeed < minVelocity.getValue() && mc.field_1724.method_36455() < 40) {
                    active = true;
                }
            }
        }

        if (!active) return;

        // -1 marks prevSlot as unset, so the slot is captured only on the first active tick and
        // later swaps cannot overwrite it.
        if (prevSlot == -1)
            prevSlot = mc.field_1724.method_31548().field_7545;

        int fireworkSlot = -1;
        for (int i = 0; i < 9; i++) {
            if (mc.field_1724.method_31548().method_5438(i).method_31574(class_1802.field_8639)) {
                fireworkSlot = i;
                break;
            }
        }

        // Without a firework in slots 0 to 8, reset clears active and leaves no cooldown, so
        // activation is checked again next tick.
        if (fireworkSlot == -1) {
            reset();
            return;
        }

        // The swap repeats on every waiting tick; with Delay 5 the counter reaches 5 on the fifth
        // active tick and the use happens on the sixth.
        InventoryUtil.swap(fireworkSlot);

        if (useDelayCtr < delay.getIntValue()) {
            useDelayCtr++;
            return;
        }

        if (!used) {
            mc.field_1761.method_2919(mc.field_1724, class_1268.field_5808);
            used = true;
        }

        // used is always true at this point, so each activation fires exactly one firework and
        // ends.
        if (used) {
            if (switchBack.getValue()) InventoryUtil.swap(prevSlot);
            reset();
            // Assigned after reset because reset zeroes cooldownCtr.
            cooldownCtr = 20;
        }
    }

    private boolean isPlayerBoosting() {
        if (mc.field_1687 == null || mc.field_1724 == null) return false;
        for (class_1297 entity : mc.field_1687.method_18112()) {
            if (entity instanceof class_1671 rocket) {
                if (rocket.method_24921() == mc.field_1724) return true;
                // A rocket counts as boosting if method_24921 is the player or its method_5858 to
                // the player is under 9.
                if (rocket.method_5858(mc.field_1724) < 9) return true;
            }
        }
        return false;
    }

    private void reset() {
        prevSlot = -1;
        useDelayCtr = 0;
        active = false;
        used = false;
        cooldownCtr = 0;
    }
}

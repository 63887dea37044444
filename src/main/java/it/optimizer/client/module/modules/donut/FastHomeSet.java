/*
 * Runs a two-step command macro. On the first tick after enabling, it sends the delhome command
 * for the chosen slot and waits DELAY_TICKS ticks. It then sends the sethome command for the slot
 * and switches itself off. A small state machine carries progress between ticks, and onEnable and
 * onDisable reset it so each activation starts again from IDLE.
 */
package it.optimizer.client.module.modules.donut;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.utils.Utils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * When activated:
 *   1. Sends /delhome x
 *   2. Waits ~0.5 s
 *   3. Sends /sethome x
 *   4. Auto-toggles off
 */
@Environment(EnvType.CLIENT)
public final class FastHomeSet extends it.optimizer.client.module.Module {

    private final NumberSetting homeSlot = new NumberSetting("Home Number", 1.0, 5.0, 1.0, 1.0);

    /**
     * Counted in calls to onTick. The sethome command goes out on the tenth WAIT_FOR_SET tick
     * after delhome was sent.
     */
    private static final int DELAY_TICKS = 10;

    @Environment(EnvType.CLIENT)
    private enum State { IDLE, WAIT_FOR_SET, DONE }

    private State state = State.IDLE;
    private int tickCounter = 0;

    public FastHomeSet() {
        super("Fast Home Set", "Runs /delhome x then /sethome x for the selected home slot.", -1, Category.DONUT);
        addSettings(homeSlot);
    }

    @Override
    public void onEnable() {
        // Without a player and its network handler no command can be sent, so the module switches
        // itself straight off.
        if (mc.field_1724 == null || mc.field_1724.field_3944 == null) {
            toggle();
            return;
        }
        state = State.IDLE;
        tickCounter = 0;
    }

    @Override
    public void onDisable() {
        state = State.IDLE;
        tickCounter = 0;
    }

    @EventListener
    public void onTick(TickEvent event) {
        if (mc.field_1724 == null || mc.field_1724.field_3944 == null) return;

        // Read on every tick, so if the setting changes during the wait, sethome uses the new slot
        // number.
        int home = homeSlot.getIntValue();

        switch (state) {
            case IDLE -> {
                mc.field_1724.field_3944.method_45731("delhome " + home);
                Utils.chatLog("[FastHomeSet] Sent /delhome " + home + " — waiting...");
                tickCounter = 0;
                state = State.WAIT_FOR_SET;
            }
            case WAIT_FOR_SET -> {
                tickCounter++;
                if (tickCounter >= DELAY_TICKS) {
                    mc.field_1724.field_3944.method_45731("sethome " + home);
                    Utils.chatLog("[FastHomeSet] Sent /sethome " + home + " — done.");
                    // Any tick still handled in DONE falls to the empty default branch, so neither
                    // command is sent again. onDisable then returns state to IDLE.
                    state = State.DONE;
                    toggle();
                }
            }
            default -> {}
        }
    }
}

package it.optimizer.client.module.modules.misc;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.mixin.LivingEntityAccessor;
import it.optimizer.client.module.Category;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class NoJumpDelay extends it.optimizer.client.module.Module {

    public NoJumpDelay() {
        super("NoJumpDelay", "Removes the delay between jumps.", -1, Category.COMBAT);
    }

    @EventListener
    public void onTick(TickEvent e) {
        // Zeroed on every tick while a player exists, so any jump cooldown the game sets lasts at
        // most until the next tick.
        if (mc.field_1724 != null) {
            ((LivingEntityAccessor) mc.field_1724).setJumpingCooldown(0);
        }
    }
}

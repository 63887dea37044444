package it.optimizer.client.module.modules.misc;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.PostItemUseEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1747;

/**
 * Each use is checked on its own, so switching to a non-block item brings the normal cooldown
 * back.
 */
@Environment(EnvType.CLIENT)
public final class FastPlace extends Module {
    public FastPlace() {
        super("Fast Place", "Removes the delay between block placements.", -1, Category.MISC);
    }

    @EventListener
    public void onPostItemUse(PostItemUseEvent e) {
        // Only a block item in the main hand loses its cooldown
        if (mc.field_1724 != null && mc.field_1724.method_6047().method_7909() instanceof class_1747) e.cooldown = 0;
    }
}

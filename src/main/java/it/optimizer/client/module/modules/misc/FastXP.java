package it.optimizer.client.module.modules.misc;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.PostItemUseEvent;
import it.optimizer.client.module.Category;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1802;

@Environment(EnvType.CLIENT)
public final class FastXP extends it.optimizer.client.module.Module {

    public FastXP() {
        super("FastXP", "No delay when throwing experience bottles.", -1, Category.COMBAT);
    }

    @EventListener
    public void onPostItemUse(PostItemUseEvent e) {
        if (mc.field_1724 == null) return;
        boolean holdingXP = mc.field_1724.method_6047().method_31574(class_1802.field_8287)
                    || mc.field_1724.method_6079().method_31574(class_1802.field_8287);
        // The cooldown is zeroed only when the item is in either hand; otherwise the event keeps
        // the value it had.
        if (holdingXP) e.cooldown = 0;
    }
}

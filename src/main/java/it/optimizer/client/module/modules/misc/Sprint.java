package it.optimizer.client.module.modules.misc;

import it.optimizer.client.module.Category;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Sprints each tick while the forward key is held, unless sneaking or using an item.
 */
@Environment(EnvType.CLIENT)
public final class Sprint extends it.optimizer.client.module.Module {

    public Sprint() {
        super("Sprint", "Automatically sprints when walking.", -1, Category.MISC);
    }

    @Override
    public void onUpdate() {
        if (mc.field_1724 != null && mc.field_1690.field_1894.method_1434() && !mc.field_1724.method_5715() && !mc.field_1724.method_6115())
            mc.field_1724.method_5728(true);
    }
}

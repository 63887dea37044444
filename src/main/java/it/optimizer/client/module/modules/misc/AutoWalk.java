package it.optimizer.client.module.modules.misc;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Holds the forward key each tick while enabled and lets it go on disable.
 */
@Environment(EnvType.CLIENT)
public final class AutoWalk extends Module {
    public AutoWalk() {
        super("AutoWalk", "Automatically walks forward.", -1, Category.MISC);
    }

    @Override
    public void onUpdate() {
        mc.field_1690.field_1894.method_23481(true);
    }

    @Override
    public void onDisable() {
        mc.field_1690.field_1894.method_23481(false);
    }
}

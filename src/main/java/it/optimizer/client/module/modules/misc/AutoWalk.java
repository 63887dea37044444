package it.optimizer.client.module.modules.misc;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Declares only a name, description and category; no tick or event handling here.
 */
@Environment(EnvType.CLIENT)
public final class AutoWalk extends Module {
    public AutoWalk() {
        super("AutoWalk", "Automatically walks forward.", -1, Category.MISC);
    }
}

package it.optimizer.client.module.modules.misc;

import it.optimizer.client.module.Category;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Sets only its name, description and category and registers no listeners.
 */
@Environment(EnvType.CLIENT)
public final class Sprint extends it.optimizer.client.module.Module {

    public Sprint() {
        super("Sprint", "Automatically sprints when walking.", -1, Category.MISC);
    }
}

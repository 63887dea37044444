package it.optimizer.client.module.modules.donut;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Skeleton: name, description and category only; its behaviour is not written yet.
 */
@Environment(EnvType.CLIENT)
public final class AutoBlazeRodMacro extends Module {
    public AutoBlazeRodMacro() {
        super("Auto Blaze Rod Macro", "Automates the blaze rod routine.", -1, Category.DONUT);
    }
}

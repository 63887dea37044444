package it.optimizer.client.module.modules.donut;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Skeleton: name, description and category only; its behaviour is not written yet.
 */
@Environment(EnvType.CLIENT)
public final class TpaMacro extends Module {
    public TpaMacro() {
        super("Tpa Macro", "Sends teleport requests automatically.", -1, Category.DONUT);
    }
}

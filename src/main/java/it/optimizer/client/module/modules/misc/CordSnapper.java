package it.optimizer.client.module.modules.misc;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Skeleton: name, description and category only; its behaviour is not written yet.
 */
@Environment(EnvType.CLIENT)
public final class CordSnapper extends Module {
    public CordSnapper() {
        super("Cord Snapper", "Shares your coordinates.", -1, Category.MISC);
    }
}

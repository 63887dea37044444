package it.optimizer.client.module.modules.client;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Skeleton: name, description and category only; its behaviour is not written yet.
 */
@Environment(EnvType.CLIENT)
public final class SelfDestruct extends Module {
    public SelfDestruct() {
        super("Self Destruct", "Hides the client for the rest of the session.", -1, Category.CLIENT);
    }
}

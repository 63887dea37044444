package it.optimizer.client.module.modules.combat;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Skeleton: name, description and category only; its behaviour is not written yet.
 */
@Environment(EnvType.CLIENT)
public final class ShieldBreaker extends Module {
    public ShieldBreaker() {
        super("Shield Breaker", "Switches to an axe against a raised shield.", -1, Category.COMBAT);
    }
}

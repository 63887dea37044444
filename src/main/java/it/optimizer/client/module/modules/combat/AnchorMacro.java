package it.optimizer.client.module.modules.combat;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Skeleton: name, description and category only; its behaviour is not written yet.
 */
@Environment(EnvType.CLIENT)
public final class AnchorMacro extends Module {
    public AnchorMacro() {
        super("Anchor Macro", "Charges and detonates respawn anchors.", -1, Category.COMBAT);
    }
}

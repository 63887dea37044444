package it.optimizer.client.module.modules.render;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Skeleton: name, description and category only; its behaviour is not written yet.
 */
@Environment(EnvType.CLIENT)
public final class BedrockVoidESP extends Module {
    public BedrockVoidESP() {
        super("Bedrock Void ESP", "Highlights holes in the bedrock layer.", -1, Category.RENDER);
    }
}

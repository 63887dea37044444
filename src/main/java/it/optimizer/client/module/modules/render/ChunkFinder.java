package it.optimizer.client.module.modules.render;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Skeleton: name, description and category only; its behaviour is not written yet.
 */
@Environment(EnvType.CLIENT)
public final class ChunkFinder extends Module {
    public ChunkFinder() {
        super("Chunk Finder", "Highlights suspicious chunks.", -1, Category.RENDER);
    }
}

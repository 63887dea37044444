/*
 * Registers an empty render-category module named Fullbright; the class itself holds no settings
 * or event listeners.
 */
package it.optimizer.client.module.modules.render;

import it.optimizer.client.module.Category;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class Fullbright extends it.optimizer.client.module.Module {

    public Fullbright() {
        super("Fullbright", "Brightens the world.", -1, Category.RENDER);
    }

}

package it.optimizer.client.module.modules.rig;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;

/**
 * Skeleton: the hooks ItemStackMixin calls; no item is renamed yet.
 */
@Environment(EnvType.CLIENT)
public final class PaperRig extends Module {
    private static PaperRig instance;

    public PaperRig() {
        super("Paper Rig", "Renames items client-side.", -1, Category.RIG);
        instance = this;
    }

    public static PaperRig get() {
        return instance;
    }

    public boolean isRiggingActive() {
        return isEnabled();
    }

    /**
     * Returns the replacement name for the stack, or null to keep the original.
     */
    public String getRiggedName(class_1799 stack, String original) {
        return null;
    }
}

package it.optimizer.client.module.modules.rig;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.StringSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

/**
 * Shows Name as the name of every stack of paper (ItemStackMixin asks it).
 */
@Environment(EnvType.CLIENT)
public final class PaperRig extends Module {
    private final StringSetting name = new StringSetting("Name", "");
    private static PaperRig instance;

    public PaperRig() {
        super("Paper Rig", "Renames items client-side.", -1, Category.RIG);
        addSettings(name);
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
        return stack.method_31574(class_1802.field_8407) && !name.getValue().isEmpty() ? name.getValue() : null;
    }
}

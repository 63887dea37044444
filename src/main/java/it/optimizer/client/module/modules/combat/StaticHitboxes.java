package it.optimizer.client.module.modules.combat;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.NumberSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class StaticHitboxes extends Module {

    public static final NumberSetting width  = new NumberSetting("Width",  0.1, 4.0, 0.6,  0.05);
    public static final NumberSetting height = new NumberSetting("Height", 0.1, 4.0, 1.8,  0.05);

    public StaticHitboxes() {
        super("Static Hitboxes", "Set fixed entity hitbox dimensions", -1, Category.COMBAT);
        addSettings(width, height);
    }
}

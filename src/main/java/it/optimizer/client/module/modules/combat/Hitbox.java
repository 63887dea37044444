package it.optimizer.client.module.modules.combat;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.NumberSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class Hitbox extends it.optimizer.client.module.Module {
    public static final NumberSetting expand = new NumberSetting("Expand", 0.0, 2.0, 0.5, 0.05);
    private final BooleanSetting enableRender = new BooleanSetting("Enable Render", true);

    public Hitbox() {
        super("HitBox", "Expand player hitboxes for easier attacking", -1, Category.COMBAT);
        addSettings(enableRender, expand);
    }

    public double getExpansion() {
        return enableRender.getValue() ? expand.getValue() : 0.0;
    }
}

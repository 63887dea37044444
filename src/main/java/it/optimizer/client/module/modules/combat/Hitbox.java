package it.optimizer.client.module.modules.combat;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TargetMarginEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.NumberSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;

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

    // Other players' targeting margin becomes Expand, so the crosshair finds them sooner.
    @EventListener
    public void onTargetMargin(TargetMarginEvent e) {
        if (e.entity instanceof class_1657 && e.entity != mc.field_1724) e.cir.setReturnValue(expand.getFloatValue());
    }
}

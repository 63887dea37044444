package it.optimizer.client.module.modules.combat;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TargetPoseEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.NumberSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_238;

@Environment(EnvType.CLIENT)
public final class StaticHitboxes extends Module {

    public static final NumberSetting width  = new NumberSetting("Width",  0.1, 4.0, 0.6,  0.05);
    public static final NumberSetting height = new NumberSetting("Height", 0.1, 4.0, 1.8,  0.05);

    public StaticHitboxes() {
        super("Static Hitboxes", "Set fixed entity hitbox dimensions", -1, Category.COMBAT);
        addSettings(width, height);
    }

    // Each pose read of another player sets its box to Width x Height on its feet, whatever the pose.
    @EventListener
    public void onPose(TargetPoseEvent e) {
        class_1297 p = e.entity;
        if (!(p instanceof class_1657) || p == mc.field_1724) return;
        double w = width.getValue() / 2;
        p.method_5857(new class_238(p.method_23317() - w, p.method_23318(), p.method_23321() - w, p.method_23317() + w, p.method_23318() + height.getValue(), p.method_23321() + w));
    }
}

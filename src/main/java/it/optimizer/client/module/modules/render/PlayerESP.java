package it.optimizer.client.module.modules.render;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.Render3DEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_238;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_742;

/**
 * Outlines every other player's bounding box, moved to where the player is drawn this frame.
 */
@Environment(EnvType.CLIENT)
public final class PlayerESP extends Module {
    private final ColorSetting color = new ColorSetting("Color", new Color(255, 255, 255, 255));

    public PlayerESP() {
        super("Player ESP", "Highlights players.", -1, Category.RENDER);
        addSettings(color);
    }

    @EventListener
    public void onRender3D(Render3DEvent event) {
        class_4184 cam = RenderUtils.getCamera();
        if (cam == null || mc.field_1687 == null) return;
        class_4587 ms = event.matrixStack;
        RenderUtils.pushCameraAligned(ms, cam);
        for (class_742 p : mc.field_1687.method_18456()) {
            if (p == mc.field_1724) continue;
            double dx = class_3532.method_16436(event.tickDelta, p.field_6014, p.method_23317()) - p.method_23317();
            double dy = class_3532.method_16436(event.tickDelta, p.field_6036, p.method_23318()) - p.method_23318();
            double dz = class_3532.method_16436(event.tickDelta, p.field_5969, p.method_23321()) - p.method_23321();
            class_238 b = p.method_5829();
            RenderUtils.renderOutlineBox(ms, b.field_1323 + dx, b.field_1322 + dy, b.field_1321 + dz, b.field_1320 + dx, b.field_1325 + dy, b.field_1324 + dz, color.getValue());
        }
        ms.method_22909();
    }
}

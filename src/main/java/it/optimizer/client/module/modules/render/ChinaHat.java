/*
 * Draws a translucent cone above players' heads in the 3D render pass, with an opaque brim ring
 * and faint ribs. onRender3D picks the players from the target mode and blends each one's position
 * and head angles by the frame's tick delta. It then builds a matrix stack that runs from camera
 * space to just above that player's head. renderHat emits the cone in that local frame, with the
 * apex at height h over a brim of radius r. Colors, size and the position and angle offsets are
 * read from the settings on every frame.
 */
package it.optimizer.client.module.modules.render;

import com.mojang.blaze3d.systems.RenderSystem;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.Render3DEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.module.setting.ModeSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10142;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public final class ChinaHat extends it.optimizer.client.module.Module {
    @Environment(EnvType.CLIENT)
    public enum TargetMode {
        SELF_ONLY,
        EVERYONE
    }

    private final ModeSetting<TargetMode> targetMode = new ModeSetting<>("Target", TargetMode.SELF_ONLY, TargetMode.class);
    private final ColorSetting color = new ColorSetting("Color", new Color(230, 200, 50, 150)); // Gold/Straw color
    /**
     * Passed to renderHat as the brim radius r.
     */
    private final NumberSetting radius = new NumberSetting("Radius", 0.5, 1.5, 0.7, 0.1);
    /**
     * Passed to renderHat as the apex height h.
     */
    private final NumberSetting height = new NumberSetting("Height", 0.1, 1.0, 0.3, 0.05);
    /**
     * The three position offsets are added to the blended eye position before any head rotation,
     * so they move along world axes and do not turn with the head.
     */
    private final NumberSetting offsetX = new NumberSetting("Offset X", -2.0, 2.0, 0.0, 0.05);
    private final NumberSetting offsetY = new NumberSetting("Offset Y", -2.0, 2.0, 0.0, 0.05);
    private final NumberSetting offsetZ = new NumberSetting("Offset Z", -2.0, 2.0, 0.0, 0.05);
    /**
     * Added to the fixed -15 degree tilt, which is the last rotation applied before drawing.
     */
    private final NumberSetting offsetPitch = new NumberSetting("Offset Pitch", -90.0, 90.0, 0.0, 1.0);
    /**
     * Added to the blended head yaw before that rotation is applied.
     */
    private final NumberSetting offsetYaw = new NumberSetting("Offset Yaw", -180.0, 180.0, 0.0, 1.0);

    public ChinaHat() {
        super("China Hat", "Renders a straw hat on players.", -1, Category.RENDER);
        addSettings(targetMode, radius, height, color, offsetX, offsetY, offsetZ, offsetPitch, offsetYaw);
    }

    @EventListener
    public void onRender3D(Render3DEvent event) {
        // The loop reads the world's player list and compares entries against the local player, so
        // both must exist.
        if (mc.field_1724 == null || mc.field_1687 == null) return;

        class_4184 cam = RenderUtils.getCamera();
        if (cam == null) return;

        class_243 camPos = cam.method_19326();
        Color hatColor = color.getValue();
        // Outline color is same as hat but 100% opacity
        Color outlineColor = new Color(hatColor.getRed(), hatColor.getGreen(), hatColor.getBlue(), 255);
        boolean everyone = targetMode.getValue() == TargetMode.EVERYONE;

        for (class_1657 player : mc.field_1687.method_18456()) {
            // Filter players based on mode
            if (!everyone && player != mc.field_1724) continue;
            // Skip own hat in first person
            if (player == mc.field_1724 && mc.field_1690.method_31044().method_31034()) continue;

            // Each coordinate is blended between the previous-tick value and the current one by
            // tickDelta, so the hat moves smoothly between ticks: tickDelta 0.5 with previous x 10
            // and current x 11 gives 10.5.
            double x = class_3532.method_16436(event.tickDelta, player.field_6014, player.method_23317());
            double y = class_3532.method_16436(event.tickDelta, player.field_6036, player.method_23318());
            double z = class_3532.method_16436(event.tickDelta, player.field_5969, player.method_23321());

            // Head yaw and pitch use the float form of the same blend, between the previous and
            // current head angles.
            float yaw = class_3532.method_16439(event.tickDelta, player.field_6259, player.field_6241);
            float pitch = class_3532.method_16439(event.tickDelta, player.field_6004, player.method_36455()); // Capture pitch

            // Both heights are for the current pose; below they move the frame from eye level to
            // just above the hitbox top.
            float eyeHeight = player.method_18381(player.method_18376());
            float totalHeight = player.method_17682();

            // Each player gets their own push/pop pair. Camera and head transforms
            // therefore never carry over to the next player.
            event.matrixStack.method_22903();
            // These three steps undo the camera: rotate by the camera pitch, then by yaw plus 180,
            // then translate by the negated camera position. After that, later translations can
            // use plain world coordinates.
            event.matrixStack.method_22907(class_7833.field_40714.rotationDegrees(cam.method_19329()));
            event.matrixStack.method_22907(class_7833.field_40716.rotationDegrees(cam.method_19330() + 180.0f));
            event.matrixStack.method_22904(-camPos.field_1352, -camPos.field_1351, -camPos.field_1350);

            // Apply position at eyes + offset
            event.matrixStack.method_22904(x + offsetX.getValue(), y + eyeHeight + offsetY.getValue(), z + offsetZ.getValue());
            
            // Apply yaw (head rotation) + offset
            event.matrixStack.method_22907(class_7833.field_40715.rotationDegrees(yaw + (float) offsetYaw.getValue()));
            
            // Apply pitch
            event.matrixStack.method_22907(class_7833.field_40714.rotationDegrees(pitch));

            // Move to top of head
            event.matrixStack.method_22904(0, (totalHeight - eyeHeight + 0.1), 0);

            // Tilt the hat (base -15 degrees) plus the pitch offset
            event.matrixStack.method_22907(class_7833.field_40714.rotationDegrees(-15.0f + (float) offsetPitch.getValue()));

            // Everything drawn here uses the fully tilted local frame; the pop below balances the
            // push, for the next player and for any later users of the same stack.
            renderHat(event.matrixStack, hatColor, outlineColor, radius.getValue(), height.getValue());

            event.matrixStack.method_22909();
        }
    }

    /**
     * Builds and draws three vertex batches in the caller's current frame: a filled cone, the brim
     * ring, and six ribs. Blending and the shader are set first. Culling is turned off so the
     * cone's inner side shows as well. At the end culling is turned back on and blending is turned
     * off.
     */
    private void renderHat(class_4587 matrices, Color color, Color outlineColor, double r, double h) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.setShader(class_10142.field_53876);
        
        // 30 points around the brim. The fill and ring loops run from 0 to 30 inclusive, so point
        // 30 (angle 2π) repeats point 0 and closes the shape.
        int segments = 30;
        float redF = color.getRed() / 255.0f;
        float greenF = color.getGreen() / 255.0f;
        float blueF = color.getBlue() / 255.0f;
        // Only the fill uses the color's alpha. The outline passes use fixed alphas of 1.0 and
        // 0.5, so outlineColor's own alpha is never read.
        float alphaF = color.getAlpha() / 255.0f;
        
        float outlineRedF = outlineColor.getRed() / 255.0f;
        float outlineGreenF = outlineColor.getGreen() / 255.0f;
        float outlineBlueF = outlineColor.getBlue() / 255.0f;

        // The top matrix is captured once, so all three batches share the frame the caller set up.
        Matrix4f pos = matrices.method_23760().method_23761();
        class_287 builder = class_289.method_1348().method_60827(class_293.class_5596.field_27381, class_290.field_1576);

        // 1. Solid Fill
        builder.method_22918(pos, 0, (float) h, 0).method_22915(redF, greenF, blueF, alphaF);
        // The apex vertex at (0,h,0) comes first and the rim points follow, so each triangle fans
        // out from the apex to two neighboring rim points.
        for (int i = 0; i <= segments; i++) {
            double angle = 2 * Math.PI * i / segments;
            // Sine goes to x and cosine to z: i = 0 gives (0,0,r), and i = 15 (angle π) gives
            // about (0,0,-r).
            float dx = (float) (Math.sin(angle) * r);
            float dz = (float) (Math.cos(angle) * r);
            builder.method_22918(pos, dx, 0, dz).method_22915(redF, greenF, blueF, alphaF);
        }
        class_286.method_43433(builder.method_60800());

        // 2. Outline (Opaque self color)
        // Brim ring
        builder = class_289.method_1348().method_60827(class_293.class_5596.field_29345, class_290.field_1576);
        for (int i = 0; i <= segments; i++) {
            double angle = 2 * Math.PI * i / segments;
            float dx = (float) (Math.sin(angle) * r);
            float dz = (float) (Math.cos(angle) * r);
            builder.method_22918(pos, dx, 0, dz).method_22915(outlineRedF, outlineGreenF, outlineBlueF, 1.0f);
        }
        class_286.method_43433(builder.method_60800());

        // 3. Spikes/Lines
        builder = class_289.method_1348().method_60827(class_293.class_5596.field_29344, class_290.field_1576);
        // Stepping by 5 gives i = 0, 5, …, 25, which makes six ribs 60 degrees apart, each a
        // half-alpha line from the apex to the rim.
        for (int i = 0; i < segments; i += 5) {
            double angle = 2 * Math.PI * i / segments;
            float dx = (float) (Math.sin(angle) * r);
            float dz = (float) (Math.cos(angle) * r);
            builder.method_22918(pos, 0, (float) h, 0).method_22915(outlineRedF, outlineGreenF, outlineBlueF, 0.5f);
            builder.method_22918(pos, dx, 0, dz).method_22915(outlineRedF, outlineGreenF, outlineBlueF, 0.5f);
        }
        class_286.method_43433(builder.method_60800());
        
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }
}

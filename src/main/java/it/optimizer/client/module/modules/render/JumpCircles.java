/*
 * Records a position and a timestamp on each JumpEvent, then draws every recorded entry as a
 * growing, fading disc with rings and text until its lifetime runs out. onJump appends to the
 * shared circles list, and both onTick and onRender3D prune expired entries through Circle.isDead.
 * onRender3D places each remaining circle relative to the camera, and renderCircle draws it. The
 * radius grows linearly with age up to Max Radius, while opacity reaches zero at 90% of the
 * lifetime. renderCircle changes blending, culling and depth-write state, draws a fill, three
 * rings and the text, then restores that state.
 */
package it.optimizer.client.module.modules.render;

import com.mojang.blaze3d.systems.RenderSystem;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.JumpEvent;
import it.optimizer.client.event.events.Render3DEvent;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.module.setting.NumberSetting;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10142;
import net.minecraft.class_10366;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public final class JumpCircles extends Module {

    /**
     * Lifetime in milliseconds, since it is compared against System.currentTimeMillis differences.
     * Both isDead and renderCircle read it live, so changing it stretches or shortens circles
     * already on screen.
     */
    private final NumberSetting lifetime = new NumberSetting("Lifetime", 500, 3000, 1500, 100);
    /**
     * Radius a circle reaches at the end of its lifetime, in the units of the translated world
     * space. For example, 2.0 at progress 0.25 gives a radius of 0.5.
     */
    private final NumberSetting maxRadius = new NumberSetting("Max Radius", 0.5, 4.0, 2.0, 0.1);
    /**
     * Supplies the RGB of the fill, rings and text; its alpha is multiplied by the fade factor
     * rather than used alone.
     */
    private final ColorSetting color = new ColorSetting("Color", new Color(0, 255, 255, 200));

    /**
     * Shared by all three event handlers in insertion order; entries leave only through isDead
     * pruning.
     */
    private final List<Circle> circles = new ArrayList<>();

    public JumpCircles() {
        super("Jump Circles", "Renders detailed circles when you jump.", -1, Category.RENDER);
        addSettings(lifetime, maxRadius, color);
    }

    /**
     * Snapshots the method_19538 position at the moment of the jump; nothing is recorded while
     * mc.field_1724 is null.
     */
    @EventListener
    public void onJump(JumpEvent event) {
        if (mc.field_1724 != null) {
            circles.add(new Circle(mc.field_1724.method_19538(), System.currentTimeMillis()));
        }
    }

    @EventListener
    public void onTick(TickEvent event) {
        // Pruning here keeps the list bounded even while onRender3D returns early, for example
        // when mc.field_1687 is null.
        circles.removeIf(Circle::isDead);
    }

    @EventListener
    public void onRender3D(Render3DEvent event) {
        if (circles.isEmpty() || mc.field_1724 == null || mc.field_1687 == null) return;
        // Prunes again because time has passed since the last tick; the second emptiness check
        // skips the projection and render-state work when every circle has just expired.
        circles.removeIf(Circle::isDead);
        if (circles.isEmpty()) return;

        class_4184 cam = mc.field_1773.method_19418();
        if (cam == null) return;

        class_243 camPos = cam.method_19326();
        class_4587 matrices = event.matrixStack;

        RenderSystem.setProjectionMatrix(event.matrix4f, class_10366.field_54953);

        // Each circle gets the camera's two rotations, then a translation by the negated camera
        // position plus the circle's position, so vertices can be given relative to the circle.
        // The extra 0.05 lifts the disc slightly above the stored height.
        for (Circle circle : circles) {
            matrices.method_22903();
            matrices.method_22907(class_7833.field_40714.rotationDegrees(cam.method_19329()));
            matrices.method_22907(class_7833.field_40716.rotationDegrees(cam.method_19330() + 180.0f));
            matrices.method_22904(-camPos.field_1352, -camPos.field_1351, -camPos.field_1350);
            matrices.method_22904(circle.pos.field_1352, circle.pos.field_1351 + 0.05, circle.pos.field_1350);
            renderCircle(matrices, circle);
            matrices.method_22909();
        }
    }

    private void renderCircle(class_4587 matrices, Circle circle) {
        long age = System.currentTimeMillis() - circle.startTime;
        // Progress is age divided by lifetime, clamped to 0..1; for example, 750 ms into a 1500 ms
        // lifetime gives 0.5.
        float progress = class_3532.method_15363((float) age / lifetime.getIntValue(), 0.0f, 1.0f);

        // isDead uses a strict greater-than, so a circle whose age exactly equals the lifetime can
        // still reach here; this return skips it.
        if (progress >= 1.0f) return;

        float radius = (float) (maxRadius.getValue() * progress);
        // Fades out completely by 90% of the lifetime
        float alpha = class_3532.method_15363(1.0f - (progress / 0.9f), 0.0f, 1.0f);

        if (alpha <= 0.0f) return;

        Color baseColor = color.getValue();
        float r = baseColor.getRed() / 255.0f;
        float g = baseColor.getGreen() / 255.0f;
        float b = baseColor.getBlue() / 255.0f;
        // Combines the setting's alpha with the fade; the default 200/255 ≈ 0.78 times a fade of
        // 0.5 gives about 0.39.
        float a = (baseColor.getAlpha() / 255.0f) * alpha;

        // Blending is needed for the translucent colours. Culling is off so the flat shapes show
        // from either side, and depth writes are off so overlapping translucent layers do not hide
        // one another. All three are restored at the end.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableCull();
        RenderSystem.depthMask(false);

        Matrix4f posMatrix = matrices.method_23760().method_23761();
        class_289 tessellator = class_289.method_1348();

        // 60 segments puts rim vertices 6° apart.
        int segments = 60;

        // --- Inner Fill (Fading from center to edge) ---
        RenderSystem.setShader(class_10142.field_53876);
        // The fill is one center vertex followed by 61 rim vertices. The center carries 60% of a
        // and the rim carries alpha 0, which produces the fade from center to edge.
        class_287 builder = tessellator.method_60827(class_293.class_5596.field_27381, class_290.field_1576);

        // Center vertex
        builder.method_22918(posMatrix, 0, 0, 0).method_22915(r, g, b, a * 0.6f);

        // Outer vertices
        for (int i = 0; i <= segments; i++) {
            // The loop runs to i == segments, so the last vertex repeats the first at 2π and
            // closes the shape. Sin feeds x and cos feeds z, so i = 0 lies at (0, 0, radius).
            double angle = 2.0 * Math.PI * i / segments;
            float x = (float) Math.sin(angle) * radius;
            float z = (float) Math.cos(angle) * radius;
            builder.method_22918(posMatrix, x, 0, z).method_22915(r, g, b, 0.0f);
        }
        class_286.method_43433(builder.method_60800());

        // --- Edge Rings (Multiple lines) ---
        renderRing(posMatrix, radius, segments, r, g, b, a);
        // The two inner rings at 98% and 95% of the radius, with weaker alpha, thicken the edge.
        renderRing(posMatrix, radius * 0.98f, segments, r, g, b, a * 0.8f);
        renderRing(posMatrix, radius * 0.95f, segments, r, g, b, a * 0.4f);

        // --- Floating Texts ---
        renderRotatingText(matrices, radius, progress, alpha);

        RenderSystem.depthMask(true);
        RenderSystem.enableCull();
        RenderSystem.disableBlend();
    }

    /**
     * Uses the same closed 61-vertex loop as the fill but with one constant colour, and submits
     * the ring immediately, so each call is its own draw.
     */
    private void renderRing(Matrix4f posMatrix, float radius, int segments, float r, float g, float b, float a) {
        RenderSystem.setShader(class_10142.field_53876);
        class_287 builder = class_289.method_1348().method_60827(class_293.class_5596.field_29345, class_290.field_1576);

        for (int i = 0; i <= segments; i++) {
            double angle = 2.0 * Math.PI * i / segments;
            float x = (float) Math.sin(angle) * radius;
            float z = (float) Math.cos(angle) * radius;
            builder.method_22918(posMatrix, x, 0, z).method_22915(r, g, b, a);
        }
        class_286.method_43433(builder.method_60800());
    }

    private void renderRotatingText(class_4587 matrices, float radius, float progress, float alphaFactor) {
        // Text is skipped once the fade drops below 0.05, which cuts the glyph work at the tail of
        // the lifetime.
        if (alphaFactor < 0.05f) return;

        class_327 tr = mc.field_1772;
        String centerText = "LC";
        String outerText = "larp client  larp client  larp client  larp client";
        // For example, a fade of 0.5 with colour alpha 200 gives 100, clamped to 0..255. The next
        // line packs it over the colour's RGB as ARGB.
        int alphaInt = class_3532.method_15340((int) (alphaFactor * color.getValue().getAlpha()), 0, 255);
        int colorInt = (alphaInt << 24) | (0x00FFFFFF & color.getValue().getRGB());

        class_4597.class_4598 immediate = mc.method_22940().method_23000();

        // 1. Center rotating text
        matrices.method_22903();
        matrices.method_22907(class_7833.field_40714.rotationDegrees(90.0f)); // Make it horizontal on XZ plane

        matrices.method_22903();
        // The center label makes one full turn over the lifetime.
        matrices.method_22907(class_7833.field_40718.rotationDegrees(progress * 360.0f));

        float scaleMid = 0.03f;
        matrices.method_22905(scaleMid, scaleMid, scaleMid);
        float lcWidth = tr.method_1727(centerText);
        tr.method_27521(centerText, -lcWidth / 2f, -tr.field_2000 / 2f, colorInt, false, matrices.method_23760().method_23761(), immediate, class_327.class_6415.field_33993, 0, 0xF000F0);
        matrices.method_22909();

        // 2. Outer rotating text
        float scaleOuter = 0.015f;
        // The outer ring turns half a revolution in the opposite direction over the lifetime and
        // sits at 85% of the disc radius.
        float currentRotation = -progress * 180.0f;
        float textRadius = radius * 0.85f;

        for (int i = 0; i < outerText.length(); i++) {
            String c = String.valueOf(outerText.charAt(i));
            // The string has 50 characters, so neighbouring glyphs sit 7.2° apart around the ring.
            float charAngle = (360.0f / outerText.length()) * i + currentRotation;

            matrices.method_22903();
            matrices.method_22907(class_7833.field_40718.rotationDegrees(charAngle));
            // Moves outward along the rotated axis, so every glyph sits at textRadius facing the
            // center.
            matrices.method_46416(0.0f, -textRadius, 0.0f);
            matrices.method_22905(scaleOuter, scaleOuter, scaleOuter);

            float charWidth = tr.method_1727(c);
            tr.method_27521(c, -charWidth / 2f, -tr.field_2000 / 2f, colorInt, false, matrices.method_23760().method_23761(), immediate, class_327.class_6415.field_33993, 0, 0xF000F0);
            matrices.method_22909();
        }

        // The buffered glyphs are flushed once, after all text has been queued.
        immediate.method_22993();
        matrices.method_22909();
    }

    /**
     * Non-static so that isDead can read the module's current lifetime; the strict comparison
     * keeps a circle alive for the exact-lifetime millisecond.
     */
    @Environment(EnvType.CLIENT)
    private class Circle {
        final class_243 pos;
        final long startTime;

        Circle(class_243 pos, long startTime) {
            this.pos = pos;
            this.startTime = startTime;
        }

        boolean isDead() {
            return System.currentTimeMillis() - startTime > lifetime.getIntValue();
        }
    }
}

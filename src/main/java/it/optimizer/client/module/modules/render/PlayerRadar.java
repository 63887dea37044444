/*
 * Draws a circular or square 2D radar on the HUD every frame. onRender2D draws a background, a
 * faint crosshair and four compass letters turned by the yaw of mc.field_1724. It then draws a dot
 * for each entry of mc.field_1687.method_18456() within Range on the horizontal plane, and finally
 * a centre dot. The box's top-left corner and half-size live in hidden settings x, y and radius.
 * The HudModule getters and setters expose these to the edit screen as a square of side 2 ×
 * radius, and renderDummy draws a preview of that box without reading any world data.
 */
package it.optimizer.client.module.modules.render;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.Render2DEvent;
import it.optimizer.client.gui.screen.EditHudScreen;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.HudModule;
import it.optimizer.client.module.setting.ButtonSetting;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.module.setting.ModeSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_332;
import net.minecraft.class_3532;

@Environment(EnvType.CLIENT)
public final class PlayerRadar extends it.optimizer.client.module.Module implements HudModule {

    /**
     * toString returns the label, so a Shape prints as "Circle" or "Square".
     */
    @Environment(EnvType.CLIENT)
    public enum Shape {
        CIRCLE("Circle"),
        SQUARE("Square");

        public final String label;
        Shape(String label) {
            this.label = label;
        }
        @Override
        public String toString() {
            return label;
        }
    }

    /**
     * These are hidden from the settings list and changed through setPos and updateSize instead.
     */
    private final NumberSetting x = (NumberSetting) new NumberSetting("X", 0, 2000, 10, 1).setVisible(false);
    private final NumberSetting y = (NumberSetting) new NumberSetting("Y", 0, 2000, 10, 1).setVisible(false);
    /**
     * Half the side of the radar box, so the box spans radius × 2 pixels each way.
     */
    private final NumberSetting radius = (NumberSetting) new NumberSetting("Radar Size", 10, 200, 50, 1).setVisible(false);
    /**
     * World blocks that map onto the radius, for example radius 50 and Range 100 give 0.5 pixels
     * per block.
     */
    private final NumberSetting range = new NumberSetting("Range", 10, 500, 100, 1);
    private final NumberSetting dotSize = new NumberSetting("Dot Size", 0.5, 5, 1.5, 0.1);
    private final ModeSetting<Shape> shape = new ModeSetting<>("Shape", Shape.CIRCLE, Shape.class);
    private final ButtonSetting changePositions = new ButtonSetting("Change Position/Size", () -> mc.method_1507(new EditHudScreen()));

    private final ColorSetting bgColor = new ColorSetting("Background Color", new Color(15, 15, 15, 180));
    private final ColorSetting playerColor = new ColorSetting("Player Color", new Color(255, 50, 50, 255));

    public PlayerRadar() {
        super("Player Radar", "2D radar showing nearby players.", -1, Category.RENDER);

        addSettings(
                changePositions,
                x, y, radius,
                range, dotSize, shape,
                bgColor, playerColor
        );
    }

    @EventListener
    public void onRender2D(Render2DEvent e) {
        // Returns early because the yaw and coordinates of mc.field_1724 are read below.
        if (mc.field_1724 == null) return;

        var ctx = e.context;
        int rx = x.getIntValue();
        int ry = y.getIntValue();
        int r = radius.getIntValue();

        double scale = r / range.getValue();

        Color bg = bgColor.getValue();
        Color pCol = playerColor.getValue();

        // --- Render Background ---
        if (shape.getValue() == Shape.CIRCLE) {
            // A corner radius equal to r rounds the whole square into a circle; the square shape
            // uses a fixed corner radius of 4.
            RenderUtils.renderRoundedQuad(ctx.method_51448(), bg, rx, ry, rx + r * 2, ry + r * 2, r, 24);
        } else {
            RenderUtils.renderRoundedQuad(ctx.method_51448(), bg, rx, ry, rx + r * 2, ry + r * 2, 4, 10);
        }

        // --- Render Crosshairs (Subtle) ---
        // Vertical line
        ctx.method_25294(rx + r, ry + 2, rx + r + 1, ry + r * 2 - 2, new Color(255, 255, 255, 40).getRGB());
        // Horizontal line
        ctx.method_25294(rx + 2, ry + r, rx + r * 2 - 2, ry + r + 1, new Color(255, 255, 255, 40).getRGB());

        // --- Render Cardinals (N, S, E, W) ---
        // We rotate these around the center based on player yaw
        float playerYaw = mc.field_1724.method_36454();
        // cos and sin are shared by the letters and the dots, so both turn by the same angle.
        float angleRad = (float) Math.toRadians(playerYaw);
        float cos = class_3532.method_15362(angleRad);
        float sin = class_3532.method_15374(angleRad);
        float labelScale = 0.6f;
        // Keeps the letters 8 pixels inside the edge.
        float labelDist = r - 8;

        // North is -Z, South is +Z, East is +X, West is -X in Minecraft
        drawRotatingDirection(ctx, "N", rx + r, ry + r, labelDist, 0, -1, cos, sin, labelScale);
        // With yaw 0, cos is 1 and sin is 0, so S gives rotY = -(1) = -1 and sits above the
        // centre, while N gives rotY = 1 and sits below.
        drawRotatingDirection(ctx, "S", rx + r, ry + r, labelDist, 0, 1, cos, sin, labelScale);
        drawRotatingDirection(ctx, "E", rx + r, ry + r, labelDist, 1, 0, cos, sin, labelScale);
        drawRotatingDirection(ctx, "W", rx + r, ry + r, labelDist, -1, 0, cos, sin, labelScale);

        // --- Render Players ---
        for (class_1657 player : mc.field_1687.method_18456()) {
            // Skips the viewer so it isn't drawn over its own centre dot.
            if (player == mc.field_1724) continue;

            double dx = player.method_23317() - mc.field_1724.method_23317();
            double dz = player.method_23321() - mc.field_1724.method_23321();
            double distSq = dx * dx + dz * dz;
            // Height is ignored, and squared values avoid a square root: with Range 100, a player
            // at dx 60, dz 90 has distSq 11700 > 10000 and is skipped.
            if (distSq > range.getValue() * range.getValue()) continue;

            // Rotate the offset by the player's yaw so the radar turns with the player
            double rotX = -(dx * cos + dz * sin);
            // Uses the same rotation and negation as drawRotatingDirection. At yaw 0, a player 10
            // blocks toward +Z gets rotY = -10, that is, above the centre.
            double rotY = -(dz * cos - dx * sin);

            // Continuing that example with scale 0.5, the dot lands 5 pixels above the centre.
            float px = (float)(rx + r + rotX * scale);
            float py = (float)(ry + r + rotY * scale);

            float ds = dotSize.getFloatValue();
            if (shape.getValue() == Shape.CIRCLE) {
                // Distances inside Range already scale to at most r, so this mainly keeps the
                // whole dot inside the rim. With r 50 and ds 1.5, a dot at 49.8 pixels is pulled
                // along the same angle to 48.5.
                double dist = Math.sqrt(rotX * rotX + rotY * rotY) * scale;
                if (dist > r - ds) {
                    double angleConstrain = Math.atan2(rotY, rotX);
                    px = (float)(rx + r + Math.cos(angleConstrain) * (r - ds));
                    py = (float)(ry + r + Math.sin(angleConstrain) * (r - ds));
                }
            } else {
                // Each axis is clamped on its own, so the dot stays ds pixels inside every edge.
                px = class_3532.method_15363(px, rx + ds, rx + r * 2 - ds);
                py = class_3532.method_15363(py, ry + ds, ry + r * 2 - ds);
            }

            // A corner radius equal to the half-size ds makes the square a round dot of diameter 2
            // × ds.
            RenderUtils.renderRoundedQuad(ctx.method_51448(), pCol, px - ds, py - ds, px + ds, py + ds, ds, 4);
        }

        // Self dot in center
        float selfDs = dotSize.getFloatValue() * 1.2f;
        // Drawn last so it sits on top of any player dot near the centre.
        RenderUtils.renderRoundedQuad(ctx.method_51448(), Color.WHITE, rx + r - selfDs, ry + r - selfDs, rx + r + selfDs, ry + r + selfDs, selfDs, 4);
    }

    /**
     * Applies the radar rotation to a unit world direction and places the text dist pixels from
     * the centre. The push and pop keep the 0.6 scale and the translation from reaching later
     * drawing. The text is centred horizontally by half its width and moved up 4 units.
     */
    private void drawRotatingDirection(class_332 ctx, String text, float cx, float cy, float dist, double worldX, double worldZ, float cos, float sin, float scale) {
        double rotX = -(worldX * cos + worldZ * sin);
        double rotY = -(worldZ * cos - worldX * sin);

        ctx.method_51448().method_22903();
        ctx.method_51448().method_22904(cx + rotX * dist, cy + rotY * dist, 0);
        ctx.method_51448().method_22905(scale, scale, 1f);
        FontRenderer.drawString(text, ctx, -(FontRenderer.getWidth(text) / 2f), -4, Color.WHITE.getRGB());
        ctx.method_51448().method_22909();
    }

    @Override
    public int getX() { return x.getIntValue(); }

    @Override
    public int getY() { return y.getIntValue(); }

    /**
     * Width and height are both derived from radius, so the edit screen always sees a square.
     */
    @Override
    public int getWidth() { return radius.getIntValue() * 2; }

    @Override
    public int getHeight() { return radius.getIntValue() * 2; }

    @Override
    public void setPos(int nx, int ny) { x.setValue(nx); y.setValue(ny); }

    @Override
    public void updateSize(int newWidth, int newHeight) {
        // Only the width is used and integer division rounds down, so a width of 101 gives radius
        // 50 and a 100-pixel box; newHeight is ignored.
        radius.setValue(newWidth / 2);
    }

    @Override
    public void renderDummy(class_332 context) {
        // Unlike the live radar, this draws full-length crosshair lines at alpha 100 and no dots
        // or letters, and its square shape has sharp corners.
        int rx = getX();
        int ry = getY();
        int rad = radius.getIntValue();
        int cx = rx + rad;
        int cy = ry + rad;

        if (shape.getValue() == Shape.CIRCLE) {
            RenderUtils.renderRoundedQuad(context.method_51448(), bgColor.getValue(), rx, ry, rx + rad * 2, ry + rad * 2, rad, 30);
            // Crosshair
            RenderUtils.renderRoundedQuad(context.method_51448(), new Color(255, 255, 255, 100), rx, cy, rx + rad * 2, cy + 1, 0, 0);
            RenderUtils.renderRoundedQuad(context.method_51448(), new Color(255, 255, 255, 100), cx, ry, cx + 1, ry + rad * 2, 0, 0);
        } else {
            RenderUtils.renderRoundedQuad(context.method_51448(), bgColor.getValue(), rx, ry, rx + rad * 2, ry + rad * 2, 0, 0);
            // Crosshair
            RenderUtils.renderRoundedQuad(context.method_51448(), new Color(255, 255, 255, 100), rx, cy, rx + rad * 2, cy + 1, 0, 0);
            RenderUtils.renderRoundedQuad(context.method_51448(), new Color(255, 255, 255, 100), cx, ry, cx + 1, ry + rad * 2, 0, 0);
        }
    }
}

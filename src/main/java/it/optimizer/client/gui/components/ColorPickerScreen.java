/*
 * Full-screen editor that lets the user pick a colour for a ColorSetting as hue, saturation and
 * brightness plus alpha, then writes it back and returns to the previous screen. The constructor
 * seeds the four values from the setting. A mouse press picks a drag target in draggingMode, and
 * render applies the mouse position to that target every frame before drawing the
 * saturation/brightness square, the hue and alpha bars, their knobs and a preview with hex and RGB
 * text. Release clears the drag. Clicking outside the panel or pressing an accept key calls
 * saveAndClose, the only place the setting changes. The panel geometry is computed separately in
 * render and in the press handler, so the two must stay identical.
 */
package it.optimizer.client.gui.components;

import com.mojang.blaze3d.systems.RenderSystem;

import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.RenderUtils;
import it.optimizer.client.utils.Utils;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10142;
import net.minecraft.class_2561;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_437;

import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class ColorPickerScreen extends class_437 {
    /**
     * Screen shown again by saveAndClose.
     */
    private final class_437 parent;
    private final ColorSetting setting;

    /**
     * Each runs from 0 to 1, as the java.awt.Color HSB methods expect; alpha (0 to 255) is kept
     * apart because HSB carries none.
     */
    private float hue, saturation, brightness;
    private int alpha;

    /**
     * -1 means no drag, 0 the saturation/brightness square, 1 the hue bar, 2 the alpha bar.
     */
    private int draggingMode = -1;

    public ColorPickerScreen(class_437 parent, ColorSetting setting) {
        super(class_2561.method_43470("Edit Color"));
        this.parent = parent;
        this.setting = setting;

        Color c = setting.getValue();
        // RGBtoHSB ignores alpha, so it is read separately below.
        float[] hsb = Color.RGBtoHSB(c.getRed(), c.getGreen(), c.getBlue(), null);
        this.hue = hsb[0];
        this.saturation = hsb[1];
        this.brightness = hsb[2];
        this.alpha = c.getAlpha();
    }

    @Override
    protected void method_25426() {
        this.field_22787.field_1690.method_57702().method_41748(0);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;

        // Fixed 380 by 220 panel centred on screen; with a width of 854, panelX = 427 - 190 = 237.
        int panelW = 380;
        int panelH = 220;
        int titleBarH = 22;
        int panelX = centerX - panelW / 2;
        int panelY = centerY - panelH / 2;

        RenderUtils.renderRoundedQuad(context.method_51448(), new Color(30, 30, 35, 240), panelX, panelY, panelX + panelW, panelY + panelH, 8.0, 20.0);
        RenderUtils.renderRoundedQuad(context.method_51448(), new Color(40, 40, 45, 255), panelX, panelY, panelX + panelW, panelY + titleBarH, 8.0, 20.0);
        context.method_25294(panelX, panelY + titleBarH, panelX + panelW, panelY + titleBarH + 1, Utils.getMainColor(255, 1).getRGB());

        FontRenderer.drawCenteredString("Edit Color: " + this.setting.getName(), context, centerX, panelY + 4, -1);

        // The square spans the panel minus a 20-pixel margin on each side, so svW is 340; the bars
        // and info box reuse its x and width.
        int svX = panelX + 20;
        int svW = panelW - 40;
        int svY = panelY + titleBarH + 10;
        int svH = 80;

        int sliderH = 10;
        int hueY = svY + svH + 10;
        int alphaY = hueY + sliderH + 6;
        int infoY = alphaY + sliderH + 10;

        // Drag values come from the mouse position passed to render, clamped to 0..1: with svW
        // 340, a mouse 85 pixels right of svX gives saturation 0.25, and 20 pixels below svY gives
        // brightness 1 - 20/80 = 0.75.
        if (this.draggingMode == 0) {
            this.saturation = class_3532.method_15363((float) (mouseX - svX) / svW, 0f, 1f);
            this.brightness = class_3532.method_15363(1f - ((float) (mouseY - svY) / svH), 0f, 1f);
        } else if (this.draggingMode == 1) {
            this.hue = class_3532.method_15363((float) (mouseX - svX) / svW, 0f, 1f);
        } else if (this.draggingMode == 2) {
            // Truncated, so the bar's midpoint gives 0.5 * 255 = 127.
            this.alpha = (int) (class_3532.method_15363((float) (mouseX - svX) / svW, 0f, 1f) * 255f);
        }

        drawSVPicker(context, svX, svY, svW, svH);
        // Inverse of the drag mapping, so brightness 1 puts the knob at the top edge.
        int knobX = svX + Math.round(this.saturation * svW);
        int knobY = svY + Math.round((1f - this.brightness) * svH);
        RenderUtils.renderRoundedQuad(context.method_51448(), Color.WHITE, knobX - 3, knobY - 3, knobX + 3, knobY + 3, 3.0, 20.0);
        RenderUtils.renderRoundedQuad(context.method_51448(), getCurrentColor(255), knobX - 2, knobY - 2, knobX + 2, knobY + 2, 2.0, 20.0);

        drawHueSlider(context, svX, hueY, svW, sliderH);
        int hueKnobX = svX + Math.round(this.hue * svW);
        RenderUtils.renderRoundedQuad(context.method_51448(), Color.WHITE, hueKnobX - 3, hueY - 2, hueKnobX + 3, hueY + sliderH + 2, 2.0, 10.0);

        drawAlphaSlider(context, svX, alphaY, svW, sliderH);
        int alphaKnobX = svX + Math.round((this.alpha / 255f) * svW);
        RenderUtils.renderRoundedQuad(context.method_51448(), Color.WHITE, alphaKnobX - 3, alphaY - 2, alphaKnobX + 3, alphaY + sliderH + 2, 2.0, 10.0);

        // Unlike the knob, the preview swatch and text include the chosen alpha.
        Color c = getCurrentColor(this.alpha);
        RenderUtils.renderRoundedQuad(context.method_51448(), new Color(25, 25, 30, 255), svX, infoY, svX + svW, infoY + 28, 3.0, 10.0);
        context.method_25294(svX + 3, infoY + 2, svX + 26, infoY + 26, c.getRGB());

        // Hex is written in ARGB order, with alpha first.
        String hex = String.format("#%02X%02X%02X%02X", c.getAlpha(), c.getRed(), c.getGreen(), c.getBlue());
        FontRenderer.drawString("HEX: " + hex, context, svX + 32, infoY + 3, -1);
        FontRenderer.drawString(String.format("RGB: %d, %d, %d", c.getRed(), c.getGreen(), c.getBlue()), context, svX + 32, infoY + 15, 0xFFC8C8C8);

        FontRenderer.drawCenteredString("Click outside to save", context, centerX, panelY + panelH - 14, 0xCC969596);

        // Drawable children are drawn after the panel so they sit on top of it.
        for (class_364 drawable : this.method_25396()) {
            if (drawable instanceof class_4068) {
                ((class_4068) drawable).method_25394(context, mouseX, mouseY, delta);
            }
        }
    }

    /**
     * The HSB-to-RGB conversion yields no alpha, so the colour is rebuilt with the requested one.
     */
    private Color getCurrentColor(int a) {
        Color base = Color.getHSBColor(this.hue, this.saturation, this.brightness);
        return new Color(base.getRed(), base.getGreen(), base.getBlue(), a);
    }

    /**
     * Emits one quad per pixel column: the top vertices blend from white toward the full-hue
     * colour across the width and the bottom vertices are black, so colour interpolation darkens
     * each column downward.
     */
    private void drawSVPicker(class_332 context, int x, int y, int w, int h) {
        Matrix4f pos = context.method_51448().method_23760().method_23761();
        Color fullHue = Color.getHSBColor(this.hue, 1f, 1f);
        int hr = fullHue.getRed(), hg = fullHue.getGreen(), hb = fullHue.getBlue();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_10142.field_53876);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        class_289 tessellator = class_289.method_1348();
        class_287 builder = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);

        for (int i = 0; i < w; i++) {
            // Dividing by w - 1 makes the first column pure white (s = 0) and the last the full
            // hue (s = 1); for hue red (255,0,0), green and blue fall as 255 - 255 * s.
            float s = (float) i / (w - 1);
            int tr = (int) (255 + (hr - 255) * s);
            int tg = (int) (255 + (hg - 255) * s);
            int tb = (int) (255 + (hb - 255) * s);

            // Vertices go top-left, bottom-left, bottom-right, top-right to form each column's
            // quad.
            builder.method_22918(pos, x + i, y, 0).method_1336(tr, tg, tb, 255);
            builder.method_22918(pos, x + i, y + h, 0).method_1336(0, 0, 0, 255);
            builder.method_22918(pos, x + i + 1, y + h, 0).method_1336(0, 0, 0, 255);
            builder.method_22918(pos, x + i + 1, y, 0).method_1336(tr, tg, tb, 255);
        }

        class_286.method_43433(builder.method_60800());
        RenderSystem.disableBlend();
    }

    private void drawHueSlider(class_332 context, int x, int y, int w, int h) {
        Matrix4f pos = context.method_51448().method_23760().method_23761();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_10142.field_53876);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        class_289 tessellator = class_289.method_1348();
        class_287 builder = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);

        for (int i = 0; i < w; i++) {
            // Uses i / w, so the last column has hue (w - 1) / w, just short of wrapping back to
            // red.
            Color c = new Color(Color.HSBtoRGB((float) i / w, 1f, 1f));
            int r = c.getRed(), g = c.getGreen(), b = c.getBlue();

            builder.method_22918(pos, x + i, y, 0).method_1336(r, g, b, 255);
            builder.method_22918(pos, x + i, y + h, 0).method_1336(r, g, b, 255);
            builder.method_22918(pos, x + i + 1, y + h, 0).method_1336(r, g, b, 255);
            builder.method_22918(pos, x + i + 1, y, 0).method_1336(r, g, b, 255);
        }

        class_286.method_43433(builder.method_60800());
        RenderSystem.disableBlend();
    }

    private void drawAlphaSlider(class_332 context, int x, int y, int w, int h) {
        Matrix4f pos = context.method_51448().method_23760().method_23761();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(class_10142.field_53876);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        class_289 tessellator = class_289.method_1348();
        class_287 builder = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);

        // The bar shows the current colour opaque and varies only alpha along its length.
        Color c = getCurrentColor(255);
        int r = c.getRed(), g = c.getGreen(), b = c.getBlue();

        for (int i = 0; i < w; i++) {
            // The first column has alpha 0; the last reaches about 254, since i never equals w.
            int a = (int) (((float) i / w) * 255f);
            builder.method_22918(pos, x + i, y, 0).method_1336(r, g, b, a);
            builder.method_22918(pos, x + i, y + h, 0).method_1336(r, g, b, a);
            builder.method_22918(pos, x + i + 1, y + h, 0).method_1336(r, g, b, a);
            builder.method_22918(pos, x + i + 1, y, 0).method_1336(r, g, b, a);
        }

        class_286.method_43433(builder.method_60800());
        RenderSystem.disableBlend();
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        int panelW = 380, panelH = 220, titleBarH = 22;
        int panelX = centerX - panelW / 2, panelY = centerY - panelH / 2;
        int svX = panelX + 20, svW = panelW - 40, svY = panelY + titleBarH + 10, svH = 80, sliderH = 10;
        int hueY = svY + svH + 10, alphaY = hueY + sliderH + 6;

        // Bounds are inclusive and tested in order, and the regions don't overlap: the square ends
        // at svY + 80 and the hue bar starts 10 pixels lower.
        if (button == 0) {
            if (mouseX >= svX && mouseX <= svX + svW && mouseY >= svY && mouseY <= svY + svH) {
                this.draggingMode = 0;
                return true;
            }
            if (mouseX >= svX && mouseX <= svX + svW && mouseY >= hueY && mouseY <= hueY + sliderH) {
                this.draggingMode = 1;
                return true;
            }
            if (mouseX >= svX && mouseX <= svX + svW && mouseY >= alphaY && mouseY <= alphaY + sliderH) {
                this.draggingMode = 2;
                return true;
            }
        }

        // A press with any button outside the panel saves, not only a left click.
        if (mouseX < panelX || mouseX > panelX + panelW || mouseY < panelY || mouseY > panelY + panelH) {
            saveAndClose();
            return true;
        }

        // Presses inside the panel that miss every control fall through to the default handling.
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        // Releasing any button ends the drag.
        this.draggingMode = -1;
        return super.method_25406(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Escape, Enter and key code 335 all save, so no key discards the edit.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == GLFW.GLFW_KEY_ENTER || keyCode == 335) {
            saveAndClose();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    private void saveAndClose() {
        // The setting is written with the current HSB values and alpha before the parent screen is
        // shown again.
        this.setting.setValue(getCurrentColor(this.alpha));
        this.field_22787.method_1507(this.parent);
    }

    @Override
    public boolean method_25422() {
        return false;
    }
}

/*
 * Draws one colour-setting row inside a module's settings list and opens a full colour editor when
 * the row is left-clicked. Each frame, render eases a hover highlight, draws the setting name at
 * reduced scale on the left and a swatch of the current colour on the right. mouseClicked hands
 * the ColorSetting to a new ColorPickerScreen, which edits the value and writes it back.
 */
package it.optimizer.client.gui.components;

import it.optimizer.client.gui.Component;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.module.setting.Setting;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.MathUtil;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class ColorPickerBox extends Component {
    /**
     * Same object as the Setting given to the base class, kept under its ColorSetting type; the
     * constructor's cast throws ClassCastException for any other setting type.
     */
    private final ColorSetting setting;
    /**
     * Runs from 0 to 1 and scales the highlight alpha, so 1 gives alpha 25 and 0.5 gives 12.
     */
    private float hoverAnimation;

    public ColorPickerBox(ModuleButton parent, Setting setting, int offset) {
        super(parent, setting, offset);
        this.setting = (ColorSetting) setting;
        this.hoverAnimation = 0.0F;
    }

    @Override
    public void render(class_332 drawContext, int mouseX, int mouseY, float delta) {
        super.render(drawContext, mouseX, mouseY, delta);

        // Hover counts as off while the grandparent is being dragged, so the highlight fades out
        // during a drag.
        float target = isHovered(mouseX, mouseY) && !parent.parent.dragging ? 1.0F : 0.0F;
        // Eased toward the target each frame, with the frame delta scaled by 0.05 as the step
        // input.
        this.hoverAnimation = (float) MathUtil.exponentialInterpolate(this.hoverAnimation, target, 0.25, delta * 0.05F);

        // Below 0.01 the alpha would truncate to 0 anyway (25 * 0.01 = 0.25), so the fill is
        // skipped.
        if (this.hoverAnimation > 0.01F) {
            drawContext.method_25294(
                    parentX(),
                    parentY() + parentOffset() + offset,
                    parentX() + parentWidth(),
                    parentY() + parentOffset() + offset + parentHeight(),
                    new Color(255, 255, 255, (int) (25.0F * this.hoverAnimation)).getRGB()
            );
        }

        int x = parentX() + 6;
        int y = parentY() + parentOffset() + offset + parentHeight() / 2;

        // The label is moved to (x, y - 6) and scaled by 0.65, so drawing at 0,0 puts the shrunken
        // text roughly on the row's mid-line; the closing call after the text restores the
        // transform for later drawing.
        drawContext.method_51448().method_22903();
        drawContext.method_51448().method_46416(x, y - 6, 0.0F);
        drawContext.method_51448().method_22905(0.65F, 0.65F, 1.0F);
        FontRenderer.drawString(setting.getName(), drawContext, 0, 0, Color.WHITE.getRGB());
        drawContext.method_51448().method_22909();

        // The swatch is 15 by 10 pixels, 25 pixels in from the row's right edge and vertically
        // centred (middle minus 5); the first quad is one pixel larger on each side and forms a
        // dark border.
        int boxX = parentX() + parentWidth() - 25;
        int boxY = parentY() + parentOffset() + offset + parentHeight() / 2 - 5;
        RenderUtils.renderRoundedQuad(drawContext.method_51448(), new Color(50, 50, 50, 255), boxX - 1, boxY - 1, boxX + 16, boxY + 11, 2.0, 2.0, 2.0, 2.0, 20.0);
        RenderUtils.renderRoundedQuad(drawContext.method_51448(), setting.getValue(), boxX, boxY, boxX + 15, boxY + 10, 2.0, 2.0, 2.0, 2.0, 20.0);
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        if (isHovered(mouseX, mouseY) && button == 0) {
            // The current screen is passed as the parent so the picker can return to it when it
            // saves.
            mc.method_1507(new ColorPickerScreen(mc.field_1755, setting));
        }
        // The base handler runs whether or not the picker was opened.
        super.mouseClicked(mouseX, mouseY, button);
    }
}

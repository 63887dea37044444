/*
 * Draws a row for a NumberSetting with its name, its value rounded to the step's decimals, and a
 * track filled in proportion to the value. A left press in the row starts a drag, and every drag
 * event then sets the value from the mouse x along the track. The drag keeps going outside the row
 * until the left button is released or the GUI closes.
 */
package it.optimizer.client.gui.components;

import it.optimizer.client.gui.Component;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.module.setting.Setting;
import it.optimizer.client.utils.RenderUtils;
import it.optimizer.client.utils.Utils;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_3532;

/**
 * Settings row for a NumberSetting: name and value on top, a track below. Pressing and dragging
 * with the left button sets the value from the mouse position, snapped to the setting's step.
 */
@Environment(EnvType.CLIENT)
public final class Slider extends Component {
    private final NumberSetting setting;
    /**
     * Set only by a left press inside the row, so a drag that starts elsewhere never moves this
     * slider.
     */
    private boolean dragging;

    public Slider(ModuleButton parent, Setting setting, int offset) {
        super(parent, setting, offset);
        this.setting = (NumberSetting) setting;
    }

    /** Digits after the point that the step needs: 1 gives 0, 0.1 gives 1, 0.05 gives 2. */
    private int decimals() {
        // BigDecimal.valueOf uses the decimal form of the double, so 0.1 has scale 1; a step of 10
        // strips to 1E+1 with scale -1, which max turns into 0.
        return Math.max(0, BigDecimal.valueOf(setting.getStep()).stripTrailingZeros().scale());
    }

    @Override
    public void render(class_332 drawContext, int mouseX, int mouseY, float delta) {
        super.render(drawContext, mouseX, mouseY, delta);
        renderHover(drawContext, mouseX, mouseY);

        // HALF_UP rounds 2.345 with step 0.01 to "2.35", and toPlainString keeps large or small
        // values out of exponent form.
        String value = BigDecimal.valueOf(setting.getValue()).setScale(decimals(), RoundingMode.HALF_UP).toPlainString();
        // The name and value are pinned to the row top, not centred, to leave room for the track
        // below.
        drawSmallText(drawContext, setting.getName(), x + 4, y + 2, Color.WHITE.getRGB());
        drawSmallText(drawContext, value, width - 4 - smallWidth(value), y + 2, Utils.getMainColor(255, parent.settings.indexOf(this)).getRGB());

        // Same track placement as AlphaSliderBox.
        int trackX = x + 4;
        // The track sits 5 px above the row bottom but never less than 9 px below the top; a 16 px
        // row gives y + 11.
        int trackY = y + Math.max(9, parentHeight() - 5);
        int trackW = parentWidth() - 8;
        double range = setting.getMax() - setting.getMin();
        // A range of zero or less gives ratio 0 and avoids dividing by zero. Otherwise min 0, max
        // 10 and value 2.5 give 0.25, which on a 92 px track fills 23 px.
        double ratio = range <= 0 ? 0 : class_3532.method_15350((setting.getValue() - setting.getMin()) / range, 0.0, 1.0);
        RenderUtils.renderRoundedQuad(drawContext.method_51448(), new Color(70, 70, 75), trackX, trackY, trackX + trackW, trackY + 2, 1, 10);
        // Nothing is filled at ratio 0.
        if (ratio > 0) {
            RenderUtils.renderRoundedQuad(drawContext.method_51448(), Utils.getMainColor(255, parent.settings.indexOf(this)),
                    trackX, trackY, trackX + trackW * ratio, trackY + 2, 1, 10);
        }
    }

    private void slide(double mouseX) {
        // This is the reverse of the render mapping: with x 100 and a 92 px track from x + 4,
        // mouse x 150 gives (150 - 104) / 92 = 0.5, so the value becomes the middle of the range.
        double ratio = class_3532.method_15350((mouseX - (x + 4)) / (parentWidth() - 8), 0.0, 1.0);
        // The setting snaps the value to its step.
        setting.setValue(setting.getMin() + ratio * (setting.getMax() - setting.getMin()));
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        if (isHovered(mouseX, mouseY) && button == 0) {
            dragging = true;
            // The value jumps to the press position at once, not only on the first drag.
            slide(mouseX);
        }
        super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public void mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        if (dragging) {
            slide(mouseX);
        }
        super.mouseDragged(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public void mouseReleased(double mouseX, double mouseY, int button) {
        // Any left release ends the drag, wherever the mouse is.
        if (button == 0) {
            dragging = false;
        }
        super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public void onGuiClose() {
        // Clears the drag so reopening the GUI does not resume it.
        dragging = false;
        super.onGuiClose();
    }
}

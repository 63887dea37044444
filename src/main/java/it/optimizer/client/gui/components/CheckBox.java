/*
 * Draws a row for a BooleanSetting with a coloured box that shows its state; a left click inside
 * the row flips the setting.
 */
package it.optimizer.client.gui.components;

import it.optimizer.client.gui.Component;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.Setting;
import it.optimizer.client.utils.RenderUtils;
import it.optimizer.client.utils.Utils;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

/**
 * Settings row for a BooleanSetting: the name and a box on the right. A left click toggles it.
 */
@Environment(EnvType.CLIENT)
public final class CheckBox extends Component {
    /**
     * Shadows Component.setting with the BooleanSetting type; the cast in the constructor throws
     * ClassCastException if a different setting type is passed.
     */
    private final BooleanSetting setting;

    public CheckBox(ModuleButton parent, Setting setting, int offset) {
        super(parent, setting, offset);
        this.setting = (BooleanSetting) setting;
    }

    @Override
    public void render(class_332 drawContext, int mouseX, int mouseY, float delta) {
        // Refreshes x, y, width and height from the window, so the drawing below uses this frame's
        // position.
        super.render(drawContext, mouseX, mouseY, delta);
        renderHover(drawContext, mouseX, mouseY);
        drawSmallText(drawContext, setting.getName(), x + 6, centeredTextY(), Color.WHITE.getRGB());

        // An 8x8 box 6 px from the right edge, filled with the main colour when on.
        int boxX = width - 14;
        // Centres the 8 px box vertically; with a 16 px row, boxY is y + 4 and the box covers y +
        // 4 to y + 12.
        int boxY = y + parentHeight() / 2 - 4;
        // The border quad is one pixel larger on each side and is drawn first, so the fill drawn
        // next leaves a 1 px outline.
        RenderUtils.renderRoundedQuad(drawContext.method_51448(), new Color(80, 80, 85), boxX - 1, boxY - 1, boxX + 9, boxY + 9, 2, 10);
        // The row's index in the module's settings list is passed to getMainColor along with alpha
        // 255.
        Color fill = setting.getValue() ? Utils.getMainColor(255, parent.settings.indexOf(this)) : new Color(45, 45, 50);
        RenderUtils.renderRoundedQuad(drawContext.method_51448(), fill, boxX, boxY, boxX + 8, boxY + 8, 1.5, 10);
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        if (isHovered(mouseX, mouseY) && button == 0) {
            setting.toggle();
        }
        super.mouseClicked(mouseX, mouseY, button);
    }
}

/*
 * Draws a row for a ModeSetting that shows its name and current mode; a left click inside the row
 * moves to the next mode index and wraps back to 0 after the last one.
 */
package it.optimizer.client.gui.components;

import it.optimizer.client.gui.Component;
import it.optimizer.client.module.setting.ModeSetting;
import it.optimizer.client.module.setting.Setting;
import it.optimizer.client.utils.Utils;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

/**
 * Settings row for a ModeSetting: the name and the current mode. A left click selects the next
 * mode, wrapping at the end.
 */
@Environment(EnvType.CLIENT)
public final class ModeBox extends Component {
    private final ModeSetting<?> setting;

    public ModeBox(ModuleButton parent, Setting setting, int offset) {
        super(parent, setting, offset);
        this.setting = (ModeSetting<?>) setting;
    }

    @Override
    public void render(class_332 drawContext, int mouseX, int mouseY, float delta) {
        super.render(drawContext, mouseX, mouseY, delta);
        renderHover(drawContext, mouseX, mouseY);
        // String.valueOf works for any mode type, and a null value prints as "null".
        String mode = String.valueOf(setting.getValue());
        drawSmallText(drawContext, setting.getName(), x + 6, centeredTextY(), Color.WHITE.getRGB());
        drawSmallText(drawContext, mode, width - 6 - smallWidth(mode), centeredTextY(), Utils.getMainColor(255, parent.settings.indexOf(this)).getRGB());
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        if (isHovered(mouseX, mouseY) && button == 0) {
            // With 3 modes and index 2, (2 + 1) % 3 gives 0, so the selection wraps to the first
            // mode.
            setting.setModeIndex((setting.getModeIndex() + 1) % setting.getModes().size());
        }
        super.mouseClicked(mouseX, mouseY, button);
    }
}

/*
 * Draws a row for a StringSetting with its name and a shortened value; a left click inside the row
 * replaces the current screen with a StringBox for this row and its setting.
 */
package it.optimizer.client.gui.components;

import it.optimizer.client.gui.Component;
import it.optimizer.client.module.setting.Setting;
import it.optimizer.client.module.setting.StringSetting;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

/**
 * Settings row for a StringSetting: the name and the start of the value. A left click opens a
 * StringBox to edit it.
 */
@Environment(EnvType.CLIENT)
public final class TextBox extends Component {
    private final StringSetting setting;

    public TextBox(ModuleButton parent, Setting setting, int offset) {
        super(parent, setting, offset);
        this.setting = (StringSetting) setting;
    }

    @Override
    public void render(class_332 drawContext, int mouseX, int mouseY, float delta) {
        super.render(drawContext, mouseX, mouseY, delta);
        renderHover(drawContext, mouseX, mouseY);
        // A null value is shown as empty text.
        String value = setting.getValue() == null ? "" : setting.getValue();
        // Values over 10 characters keep the first 8 plus "..", so "HelloWorld!" shows as
        // "HelloWor..", which is still 10 characters.
        if (value.length() > 10) {
            value = value.substring(0, 8) + "..";
        }
        drawSmallText(drawContext, setting.getName(), x + 6, centeredTextY(), Color.WHITE.getRGB());
        drawSmallText(drawContext, value, width - 6 - smallWidth(value), centeredTextY(), new Color(180, 180, 180).getRGB());
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        if (isHovered(mouseX, mouseY) && button == 0) {
            // The StringBox gets this row and the setting it edits.
            mc.method_1507(new StringBox(this, setting));
        }
        super.mouseClicked(mouseX, mouseY, button);
    }
}

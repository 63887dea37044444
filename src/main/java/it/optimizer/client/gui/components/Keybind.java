package it.optimizer.client.gui.components;

import it.optimizer.client.gui.Component;
import it.optimizer.client.module.setting.BindSetting;
import it.optimizer.client.module.setting.Setting;
import it.optimizer.client.utils.KeyUtils;
import it.optimizer.client.utils.Utils;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

/**
 * Settings row for a BindSetting. A left click starts listening; while it listens ClickGUI sends
 * every key here, and the next key becomes the bind. Escape clears the bind to none (-1).
 */
@Environment(EnvType.CLIENT)
public final class Keybind extends Component {
    private final BindSetting setting;

    public Keybind(ModuleButton parent, Setting setting, int offset) {
        super(parent, setting, offset);
        this.setting = (BindSetting) setting;
    }

    @Override
    public void render(class_332 drawContext, int mouseX, int mouseY, float delta) {
        super.render(drawContext, mouseX, mouseY, delta);
        renderHover(drawContext, mouseX, mouseY);
        // While waiting for a key the row shows "..." instead of the bound key's name.
        String key = setting.isListening() ? "..." : KeyUtils.getKeyName(setting.getValue());
        drawSmallText(drawContext, setting.getName(), x + 6, centeredTextY(), Color.WHITE.getRGB());
        drawSmallText(drawContext, key, width - 6 - smallWidth(key), centeredTextY(), Utils.getMainColor(255, parent.settings.indexOf(this)).getRGB());
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        if (isHovered(mouseX, mouseY) && button == 0) {
            setting.toggleListening();
        }
        super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public void keyPressed(int keyCode, int scanCode, int modifiers) {
        // Every row receives every key, so only the row that is listening reacts.
        if (!setting.isListening()) {
            return;
        }
        // The module's own key is its "Keybind" setting, so this also rebinds the module.
        setting.setValue(keyCode == GLFW.GLFW_KEY_ESCAPE ? GLFW.GLFW_KEY_UNKNOWN : keyCode);
        setting.setListening(false);
    }

    @Override
    public void onGuiClose() {
        // Closing the GUI ends listening, so the next key pressed in game is not taken as a bind.
        setting.setListening(false);
        super.onGuiClose();
    }
}

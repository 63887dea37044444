package it.optimizer.client.module.modules.client;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.gui.ClickGUI;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.ColorSetting;
import it.optimizer.client.module.setting.NumberSetting;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.lwjgl.glfw.GLFW;

/**
 * Client look and feel. Its key opens the click GUI; being enabled means the GUI is open.
 */
@Environment(EnvType.CLIENT)
public final class Settings extends Module {
    public NumberSetting guiScale = new NumberSetting("GUI Scale", 0.5, 1.0, 1.0, 0.05);
    public BooleanSetting animations = new BooleanSetting("Animations", true);
    public NumberSetting windowAlpha = new NumberSetting("Window Alpha", 0, 255, 240, 1);
    public BooleanSetting enableRainbowEffect = new BooleanSetting("Rainbow Effect", false);
    public ColorSetting themeColor = new ColorSetting("Theme Color", new Color(50, 200, 80));

    public Settings() {
        super("Settings", "Opens the click GUI and holds the client theme.", GLFW.GLFW_KEY_RIGHT_SHIFT, Category.CLIENT);
        addSettings(guiScale, animations, windowAlpha, enableRainbowEffect, themeColor);
    }

    @Override
    public void onEnable() {
        LarpClientClient client = LarpClientClient.INSTANCE;
        // Too early in start-up (e.g. a config load) there is no window to show the GUI in.
        if (client == null || mc.method_22683() == null) {
            toggle();
            return;
        }
        // The GUI is built on first use when the window did not exist at start-up.
        if (client.GUI == null) client.GUI = new ClickGUI();
        mc.method_1507(client.GUI);
    }

    @Override
    public void onDisable() {
        LarpClientClient client = LarpClientClient.INSTANCE;
        if (client != null && client.GUI != null && mc.field_1755 == client.GUI) {
            mc.method_1507(null);
        }
    }
}

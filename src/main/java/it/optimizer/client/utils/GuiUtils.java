/*
 * Draws panels from filled rectangles given as corners x, y to x + width, y + height.
 * drawPanelBackground takes its opacity from the Settings module, while drawPanelBorder uses a
 * single caller-supplied color.
 */
package it.optimizer.client.utils;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.module.modules.client.Settings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class GuiUtils {
    public static void drawPanelBackground(class_332 context, int x, int y, int width, int height) {
        Settings settings = LarpClientClient.INSTANCE != null
            ? LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Settings.class)
            : null;
        // Uses 240 when the client instance, the Settings module or its windowAlpha option is
        // absent.
        int bg = settings != null && settings.windowAlpha != null ? settings.windowAlpha.getIntValue() : 240;
        // java.awt.Color throws IllegalArgumentException for alpha outside 0 to 255, so the
        // setting is clamped first.
        bg = Math.max(0, Math.min(255, bg));
        
        // The base fill uses the full alpha. The tint drawn after it uses bg / 6, so 240 gives 40.
        context.method_25294(x, y, x + width, y + height, new java.awt.Color(15, 15, 18, bg).getRGB());
        
        // Faint blue tint over the base fill
        context.method_25294(x, y, x + width, y + height, new java.awt.Color(30, 35, 50, bg / 6).getRGB());
        
        // Borders
        context.method_25294(x, y, x + width, y + 1, new java.awt.Color(255, 255, 255, 30).getRGB());
        // Each edge strip, like the top one, is one pixel thick and keeps a fixed alpha whatever
        // windowAlpha is. Top and left are white, right and bottom are black.
        context.method_25294(x, y, x + 1, y + height, new java.awt.Color(255, 255, 255, 15).getRGB());
        context.method_25294(x + width - 1, y, x + width, y + height, new java.awt.Color(0, 0, 0, 80).getRGB());
        context.method_25294(x, y + height - 1, x + width, y + height, new java.awt.Color(0, 0, 0, 100).getRGB());
    }

    /**
     * Draws four one-pixel strips. Corner pixels are covered twice, so a translucent color shows
     * stronger there.
     */
    public static void drawPanelBorder(class_332 context, int x, int y, int width, int height, int color) {
        context.method_25294(x, y, x + width, y + 1, color);
        context.method_25294(x, y + height - 1, x + width, y + height, color);
        context.method_25294(x, y, x + 1, y + height, color);
        context.method_25294(x + width - 1, y, x + width, y + height, color);
    }
}

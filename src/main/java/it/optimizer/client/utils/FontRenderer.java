/*
 * Routes text drawing and measuring to Fonts.FONT when it is set, and to mc.field_1772 otherwise.
 * The check runs on every call, so a font loaded later is picked up. getWidth and getHeight use
 * the same source as drawing, so layouts built from them match what is drawn.
 */
package it.optimizer.client.utils;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.utils.font.Fonts;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public final class FontRenderer {
    public static int drawString(String text, class_332 context, int x, int y, int color) {
        if (Fonts.FONT != null)
            return Fonts.FONT.drawString(context.method_51448(), text, x, y, color);
        // The fallback passes false as the last argument, the same as in the other two draw
        // methods.
        return context.method_51433(LarpClientClient.mc.field_1772, text, x, y, color, false);
    }

    public static int drawString(String text, class_332 context, float x, float y, int color) {
        if (Fonts.FONT != null)
            return Fonts.FONT.drawString(context.method_51448(), text, x, y, color);
        // The fallback cast truncates, so x of 10.7 draws at 10.
        return context.method_51433(LarpClientClient.mc.field_1772, text, (int) x, (int) y, color, false);
    }

    public static int drawCenteredString(String text, class_332 context, int x, int y, int color) {
        if (Fonts.FONT != null)
            return Fonts.FONT.drawCenteredString(context.method_51448(), text, x, y, color);
        // Centres by subtracting half of getWidth with integer division. A 41-wide string at x 100
        // starts at 80.
        return context.method_51433(LarpClientClient.mc.field_1772, text, x - getWidth(text) / 2, y, color, false);
    }

    public static int getWidth(String text) {
        return Fonts.FONT != null ? Fonts.FONT.getStringWidth(text) : LarpClientClient.mc.field_1772.method_1727(text);
    }

    public static int getHeight() {
        return Fonts.FONT != null ? Fonts.FONT.getHeight() : LarpClientClient.mc.field_1772.field_2000;
    }
}

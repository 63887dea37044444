package it.optimizer.client.utils;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.module.modules.client.Settings;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1269;
import net.minecraft.class_2561;

/**
 * Miscellaneous utility methods.
 */
@Environment(EnvType.CLIENT)
public final class Utils
{

    /**
     * Checks if an ActionResult warrants a hand swing animation.
     * @param result The action result to check.
     * @return True if the result is a success that requests a hand swing.
     */
    public static boolean shouldSwingHand(class_1269 result)
    {
        // The pattern binds only for that success subtype, so any other result returns false
        // without the comp_2909 check.
        return result instanceof class_1269.class_9860 success && success.comp_2909() != class_1269.class_9861.field_52426;
    }

    /**
     * Computes the client's main color for a given alpha and rainbow index.
     * Checks Settings.enableRainbowEffect at runtime to decide between
     * rainbow cycling and the static custom themeColor.
     */
    public static Color getMainColor(int alpha, int index)
    {
        // INSTANCE can be null early in startup; settings then stays null and the defaults below
        // apply.
        Settings settings = LarpClientClient.INSTANCE != null
                ? LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(Settings.class) : null;

        // Rainbow takes priority over themeColor whenever it is enabled, and each field is
        // null-checked on its own.
        if (settings != null && settings.enableRainbowEffect != null && settings.enableRainbowEffect.getValue())
        {
            return ColorUtil.getRainbowColor(index, alpha);
        }

        Color c = (settings != null && settings.themeColor != null)
                ? settings.themeColor.getValue()
                : new Color(50, 200, 80);

        // The alpha argument replaces the theme color's own alpha. For example, (50, 200, 80) with
        // alpha 100 gives (50, 200, 80, 100).
        return new Color(c.getRed(), c.getGreen(), c.getBlue(), alpha);
    }

    /**
     * Logs a message to client chat.
     * @param message The message to log.
     */
    public static void chatLog(String message)
    {
        // With no player present the message is dropped silently, not queued.
        if (LarpClientClient.mc.field_1724 == null)
        {
            return;
        }

        LarpClientClient.mc.field_1724.method_7353(class_2561.method_43470("§7[§aLC§7] §f" + message), false);
    }

}

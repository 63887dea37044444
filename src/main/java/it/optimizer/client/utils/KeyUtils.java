/*
 * Uses one int code space for mouse buttons and keyboard keys. Codes 8 and below are read as GLFW
 * mouse buttons and higher ones as GLFW keys, both against the window handle from
 * method_22683().method_4490(). getKeyName turns the same codes into short labels.
 */
package it.optimizer.client.utils;

import it.optimizer.client.LarpClientClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class KeyUtils {
    public static boolean isKeyPressed(int key) {
        // GLFW numbers mouse buttons from 0, while its lowest printable key code is 32 for space,
        // so the two ranges do not overlap.
        if (key <= 8) {
            return GLFW.glfwGetMouseButton(LarpClientClient.mc.method_22683().method_4490(), key) == GLFW.GLFW_PRESS;
        }
        return GLFW.glfwGetKey(LarpClientClient.mc.method_22683().method_4490(), key) == GLFW.GLFW_PRESS;
    }

    public static String getKeyName(int keyCode) {
        return switch (keyCode) {
            // -1 shows as None, and 0 to 7 get mouse labels matching the buttons that isKeyPressed
            // reads.
            case -1 -> "None";
            case 0 -> "LMB";
            case 1 -> "RMB";
            case 2 -> "MMB";
            case 3 -> "Mouse 4";
            case 4 -> "Mouse 5";
            case 5 -> "Mouse 6";
            case 6 -> "Mouse 7";
            case 7 -> "Mouse 8";
            case GLFW.GLFW_KEY_LEFT_SHIFT -> "LShift";
            case GLFW.GLFW_KEY_RIGHT_SHIFT -> "RShift";
            case GLFW.GLFW_KEY_LEFT_CONTROL -> "LCtrl";
            case GLFW.GLFW_KEY_RIGHT_CONTROL -> "RCtrl";
            case GLFW.GLFW_KEY_LEFT_ALT -> "LAlt";
            case GLFW.GLFW_KEY_RIGHT_ALT -> "RAlt";
            case GLFW.GLFW_KEY_SPACE -> "Space";
            case GLFW.GLFW_KEY_ENTER -> "Enter";
            case GLFW.GLFW_KEY_ESCAPE -> "Esc";
            case GLFW.GLFW_KEY_TAB -> "Tab";
            case GLFW.GLFW_KEY_BACKSPACE -> "Backspace";
            case GLFW.GLFW_KEY_INSERT -> "Insert";
            case GLFW.GLFW_KEY_DELETE -> "Delete";
            case GLFW.GLFW_KEY_RIGHT -> "Right";
            case GLFW.GLFW_KEY_LEFT -> "Left";
            case GLFW.GLFW_KEY_DOWN -> "Down";
            case GLFW.GLFW_KEY_UP -> "Up";
            case GLFW.GLFW_KEY_PAGE_UP -> "PgUp";
            case GLFW.GLFW_KEY_PAGE_DOWN -> "PgDn";
            case GLFW.GLFW_KEY_HOME -> "Home";
            case GLFW.GLFW_KEY_END -> "End";
            default -> {
                // Asks GLFW for the layout-dependent name with scancode 0 and upper-cases it, so a
                // letter key shows as a capital. A key GLFW gives no name for, such as 290, falls
                // back to Key290.
                String name = GLFW.glfwGetKeyName(keyCode, 0);
                yield name != null ? name.toUpperCase() : "Key" + keyCode;
            }
        };
    }
}

// Stand-in for LWJGL's GLFW bindings: no keyboard or window here, so a run presses keys and mouse buttons into this table.
package org.lwjgl.glfw;

import java.util.HashSet;
import java.util.Set;

public final class GLFW {
    public static final int GLFW_RELEASE = 0, GLFW_PRESS = 1;
    public static final int GLFW_KEY_UNKNOWN = -1, GLFW_KEY_SPACE = 32, GLFW_KEY_ESCAPE = 256, GLFW_KEY_ENTER = 257,
            GLFW_KEY_TAB = 258, GLFW_KEY_BACKSPACE = 259, GLFW_KEY_INSERT = 260, GLFW_KEY_DELETE = 261,
            GLFW_KEY_RIGHT = 262, GLFW_KEY_LEFT = 263, GLFW_KEY_DOWN = 264, GLFW_KEY_UP = 265,
            GLFW_KEY_PAGE_UP = 266, GLFW_KEY_PAGE_DOWN = 267, GLFW_KEY_HOME = 268, GLFW_KEY_END = 269,
            GLFW_KEY_LEFT_SHIFT = 340, GLFW_KEY_LEFT_CONTROL = 341, GLFW_KEY_LEFT_ALT = 342,
            GLFW_KEY_RIGHT_SHIFT = 344, GLFW_KEY_RIGHT_CONTROL = 345, GLFW_KEY_RIGHT_ALT = 346;

    private static final Set<Integer> KEYS = new HashSet<>();
    private static final Set<Integer> BUTTONS = new HashSet<>();

    private GLFW() {}

    /** Held state a run sets: a key, or a mouse button when {@code mouse}. */
    public static void setPressed(int code, boolean mouse, boolean pressed) {
        Set<Integer> set = mouse ? BUTTONS : KEYS;
        if (pressed) set.add(code); else set.remove(code);
    }

    public static void releaseAll() {
        KEYS.clear();
        BUTTONS.clear();
    }

    /**
     * The window handle is ignored; real GLFW reads the given window's key state.
     */
    public static int glfwGetKey(long window, int key) {
        return KEYS.contains(key) ? GLFW_PRESS : GLFW_RELEASE;
    }

    public static int glfwGetMouseButton(long window, int button) {
        return BUTTONS.contains(button) ? GLFW_PRESS : GLFW_RELEASE;
    }

    /** Printable keys A-Z and 0-9 have a name, as on a US layout. */
    public static String glfwGetKeyName(int key, int scancode) {
        if ((key >= 'A' && key <= 'Z') || (key >= '0' && key <= '9')) return String.valueOf((char) Character.toLowerCase(key));
        return null;
    }
}

// Stand-in for Minecraft's client/util/InputUtil: keys by type and code, polled through GLFW's stand-in.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_3675 {
    public static boolean method_15987(long window, int code) { // isKeyPressed
        return GLFW.glfwGetKey(window, code) == GLFW.GLFW_PRESS;
    }

    public static class class_306 { // Key
        private final class_307 type;
        private final int code;

        public class_306(class_307 type, int code) {
            this.type = type;
            this.code = code;
        }

        public class_307 method_1442() { return type; } // getCategory
        public int method_1444() { return code; } // getCode

        public class_2561 method_27445() { // getLocalizedText
            String name = type == class_307.field_1672 ? "Button " + (code + 1) : GLFW.glfwGetKeyName(code, 0);
            return class_2561.method_43470(name != null ? name.toUpperCase() : "Key " + code);
        }
    }

    public enum class_307 { // Type
        field_1668, // KEYSYM
        field_1672; // MOUSE

        public class_306 method_1447(int code) { return new class_306(this, code); } // createFromCode
    }
}

// Stand-in for Minecraft's client/util/Window: a scaled size (854x480 by default) and a handle.
package net.minecraft;

public class class_1041 {
    public int field_5180; // scaledWidth
    public int field_5194; // scaledHeight
    /**
     * A fixed value; no GLFW window stands behind it.
     */
    public long field_5187 = 1L; // handle

    public class_1041() {
        this(854, 480);
    }

    public class_1041(int scaledWidth, int scaledHeight) {
        this.field_5180 = scaledWidth;
        this.field_5194 = scaledHeight;
    }

    public int method_4486() { return field_5180; } // getScaledWidth
    public int method_4502() { return field_5194; } // getScaledHeight
    public long method_4490() { return field_5187; } // getHandle
}

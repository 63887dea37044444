// Stand-in for Minecraft's ?: only the members this project calls.
package net.minecraft;

public class class_7265 {
    public class_238 method_5829() { return null; } // getBoundingBox
    public class_243 method_19538() { return null; } // getPos
}

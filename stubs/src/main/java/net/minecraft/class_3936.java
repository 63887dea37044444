// Stand-in for Minecraft's ?: only the members this project calls.
package net.minecraft;

public class class_3936 {
    public class_1703 method_17577() { return null; } // getScreenHandler
}

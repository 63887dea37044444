// Stand-in for Minecraft's ?: only the members this project calls.
package net.minecraft;

public class class_1935 {
    public class_1792 method_8389() { return null; } // asItem
}

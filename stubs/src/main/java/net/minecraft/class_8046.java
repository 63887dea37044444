// Stand-in for Minecraft's ?: only the members this project calls.
package net.minecraft;

public class class_8046 {
    public class_1297 method_24921() { return null; } // getOwner
}

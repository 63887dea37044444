// Stand-in for Minecraft's ?: only the members this project calls.
package net.minecraft;

public class class_4069 {
    public java.util.List method_25396() { return null; } // children
}

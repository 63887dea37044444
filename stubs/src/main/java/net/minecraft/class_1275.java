// Stand-in for Minecraft's ?: only the members this project calls.
package net.minecraft;

public class class_1275 {
    public class_2561 method_5477() { return null; } // getName
}

// Stand-in for Minecraft's ?: only the members this project calls.
package net.minecraft;

public class class_9322 {
    public Object method_57824(class_9331 a0) { return null; } // get
}

// Stand-in for Minecraft's ?: only the members this project calls.
package net.minecraft;

public class class_1924 {
    public java.util.List method_18456() { return null; } // getPlayers
}

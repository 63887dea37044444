// Stand-in for Minecraft's util/math/intprovider/IntProvider: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public class class_6017 {
}

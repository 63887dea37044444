// Stand-in for Minecraft's world/gen/feature/ScatteredOreFeature: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public class class_5875 extends class_3031 {
}

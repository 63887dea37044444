// Stand-in for Minecraft's world/gen/feature/Feature: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public class class_3031 {
}

// Stand-in for Minecraft's registry/RegistryKey: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public record class_5321<T>(class_2960 value) {
}

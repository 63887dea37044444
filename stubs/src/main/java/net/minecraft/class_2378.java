// Stand-in for Minecraft's registry/Registry: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public interface class_2378<T> {
}

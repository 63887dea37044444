// Stand-in for Minecraft's world/gen/chunk/ChunkGenerator: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public record class_2794(class_1966 method_12098) { // getBiomeSource
}

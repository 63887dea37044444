// Stand-in for Minecraft's world/biome/Biome: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public record class_1959(class_5485 method_30970) { // getGenerationSettings
}

// Stand-in for Minecraft's world/gen/WorldPreset: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public record class_7145(class_7723 method_45546) { // createDimensionsRegistryHolder
}

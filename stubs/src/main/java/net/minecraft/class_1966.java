// Stand-in for Minecraft's world/biome/source/BiomeSource: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

import java.util.Set;

public record class_1966(Set<class_6880<class_1959>> method_28443) { // getBiomes
}

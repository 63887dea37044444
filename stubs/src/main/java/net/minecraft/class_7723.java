// Stand-in for Minecraft's world/dimension/DimensionOptionsRegistryHolder: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

import java.util.Map;

public record class_7723(Map<class_5321<class_5363>, class_5363> comp_1014) { // dimensions
}

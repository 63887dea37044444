// Stand-in for Minecraft's world/gen/feature/PlacedFeature: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

import java.util.List;

public record class_6796(class_6880<class_2975> comp_334, List<Object> comp_335) { // feature, placementModifiers
}

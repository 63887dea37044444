// Stand-in for Minecraft's world/gen/feature/ConfiguredFeature: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public record class_2975(class_3031 comp_332, class_3037 comp_333) { // feature, config
}

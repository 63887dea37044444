// Stand-in for Minecraft's world/gen/feature/FeatureConfig: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public interface class_3037 {
}

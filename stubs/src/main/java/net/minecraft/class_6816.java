// Stand-in for Minecraft's world/gen/feature/OrePlacedFeatures: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public class class_6816 {
    public static final class_5321<class_6796> field_36047 = new class_5321<>(class_2960.method_60654("ore_ancient_debris_large")); // ORE_ANCIENT_DEBRIS_LARGE
    public static final class_5321<class_6796> field_36048 = new class_5321<>(class_2960.method_60654("ore_debris_small")); // ORE_DEBRIS_SMALL
}

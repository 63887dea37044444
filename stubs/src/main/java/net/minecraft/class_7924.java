// Stand-in for Minecraft's registry/RegistryKeys: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_6796>> field_41245 = new class_5321<>(class_2960.method_60654("worldgen/placed_feature")); // PLACED_FEATURE
    public static final class_5321<class_2378<class_7145>> field_41250 = new class_5321<>(class_2960.method_60654("worldgen/world_preset")); // WORLD_PRESET
}

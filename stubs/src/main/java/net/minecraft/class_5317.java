// Stand-in for Minecraft's world/gen/WorldPresets: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public class class_5317 {
    public static final class_5321<class_7145> field_25050 = new class_5321<>(class_2960.method_60654("normal")); // DEFAULT
}

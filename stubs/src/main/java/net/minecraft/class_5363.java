// Stand-in for Minecraft's world/dimension/DimensionOptions: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public record class_5363(class_2794 comp_1013) { // chunkGenerator
    public static final class_5321<class_5363> field_25413 = new class_5321<>(class_2960.method_60654("the_nether")); // NETHER
}

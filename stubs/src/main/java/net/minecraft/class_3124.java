// Stand-in for Minecraft's world/gen/feature/OreFeatureConfig: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public class class_3124 implements class_3037 {
    public int field_13723; // size
    public float field_29064; // discardOnAirChance
}

// Stand-in for Minecraft's world/gen/placementmodifier/HeightRangePlacementModifier: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public class class_6795 {
}

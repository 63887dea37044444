// Stand-in for Minecraft's world/gen/placementmodifier/RarityFilterPlacementModifier: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public class class_6799 {
}

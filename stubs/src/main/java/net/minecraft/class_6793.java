// Stand-in for Minecraft's world/gen/placementmodifier/CountPlacementModifier: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public class class_6793 {
}

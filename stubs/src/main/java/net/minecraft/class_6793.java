// Stand-in for Minecraft's world/gen/placementmodifier/CountPlacementModifier: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public class class_6793 {
    private class_6017 field_35719; // count
}

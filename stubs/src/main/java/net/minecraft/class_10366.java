// Stand-in for Minecraft's com/mojang/blaze3d/systems/ProjectionType.
package net.minecraft;

public enum class_10366 {
    field_54953, // PERSPECTIVE
    field_54954 // ORTHOGRAPHIC
}

// Stand-in for Minecraft's world/dimension/DimensionType: here only its height.
package net.minecraft;

public record class_2874(int comp_653) { // height
}

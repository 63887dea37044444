// Stand-in for Minecraft's client/util/SkinTextures: the skin texture's identifier.
package net.minecraft;

public record class_8685(class_2960 comp_1626) { // texture
}

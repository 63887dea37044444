// Stand-in for Minecraft's block/MapColor: the colour a block shows on a map.
package net.minecraft;

public class class_3620 {
    public static final class_3620 field_16008 = new class_3620(0); // CLEAR
    public static final class_3620 field_16023 = new class_3620(0x707070); // STONE_GRAY
    public static final class_3620 field_16009 = new class_3620(0x191919); // BLACK
    public final int field_16011; // color

    private class_3620(int color) {
        this.field_16011 = color;
    }
}

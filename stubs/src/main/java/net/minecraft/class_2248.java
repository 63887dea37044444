// Stand-in for Minecraft's block/Block: a registered block, its default state, its item and its map colour.
package net.minecraft;

public class class_2248 {
    private final class_2680 defaultState = new class_2680(this, 0);
    class_1792 item;
    class_3620 mapColor;

    public class_2680 method_9564() { return defaultState; } // getDefaultState
    public class_1792 method_8389() { return item == null ? class_1802.field_8162 : item; } // asItem

    public class_2680 withCharges(int charges) {
        return new class_2680(this, charges);
    }
}

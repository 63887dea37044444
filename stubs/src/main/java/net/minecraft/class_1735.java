// Stand-in for Minecraft's screen/slot/Slot: one stack of an inventory, as a screen handler numbers it.
package net.minecraft;

public class class_1735 {
    public final class_1263 inventory;
    private final int index;
    public int field_7874; // id

    public class_1735(class_1263 inventory, int index) {
        this.inventory = inventory;
        this.index = index;
    }

    public class_1799 method_7677() { return inventory.method_5438(index); } // getStack
    public boolean method_7681() { return !method_7677().method_7960(); } // hasStack
    public void method_7673(class_1799 stack) { inventory.method_5447(index, stack); } // setStack
}

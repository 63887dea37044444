// Stand-in for Minecraft's inventory/Inventory: numbered stacks.
package net.minecraft;

public interface class_1263 {
    class_1799 method_5438(int slot); // getStack

    void method_5447(int slot, class_1799 stack); // setStack
}

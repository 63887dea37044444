// Stand-in for Minecraft's screen/GenericContainerScreenHandler: a chest's rows, then the player's inventory.
package net.minecraft;

public class class_1707 extends class_1703 {
    public class_1707(int rows, class_1661 playerInv) {
        class_1277 container = new class_1277(rows * 9);
        for (int i = 0; i < rows * 9; i++) addSlot(container, i);
        containerSlots = rows * 9;
        addPlayerSlots(playerInv);
    }

    public int method_17388() { return containerSlots / 9; } // getRows
}

// Stand-in for Minecraft's screen/PlayerScreenHandler: 0 crafting result, 1-4 crafting, 5-8 armour (head first), 9-35 main, 36-44 hotbar, 45 offhand.
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1661 inv) {
        class_1277 crafting = new class_1277(5);
        for (int i = 0; i < 5; i++) addSlot(crafting, i);
        for (int i = 3; i >= 0; i--) addSlot(inv, 36 + i);
        addPlayerSlots(inv);
        addSlot(inv, 40);
        containerSlots = 9;
    }
}

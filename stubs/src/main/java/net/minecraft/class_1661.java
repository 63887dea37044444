// Stand-in for Minecraft's entity/player/PlayerInventory: 36 main slots (0-8 the hotbar), 4 armour slots and the offhand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
    public final class_1799[] main = new class_1799[36];
    public final class_1799[] armor = new class_1799[4];
    public class_1799 offHand = class_1799.field_8037;
    public int field_7545; // selectedSlot

    public class_1661() {
        Arrays.fill(main, class_1799.field_8037);
        Arrays.fill(armor, class_1799.field_8037);
    }

    /** Slots 0-35 main, 36-39 armour, 40 the offhand, as the game numbers them. */
    public class_1799 method_5438(int slot) { // getStack
        // Slots past 40 give the offhand here, empty in the game.
        if (slot < 36) return main[slot];
        if (slot < 40) return armor[slot - 36];
        return offHand;
    }

    public void method_5447(int slot, class_1799 stack) { // setStack
        if (slot < 36) main[slot] = stack;
        else if (slot < 40) armor[slot - 36] = stack;
        else offHand = stack;
    }

    public class_1799 method_7372(int slot) { return armor[slot]; } // getArmorStack
    public class_1799 method_7391() { return main[field_7545]; } // getMainHandStack

    public int method_7376() { // getEmptySlot
        for (int i = 0; i < 36; i++) if (main[i].method_7960()) return i;
        return -1;
    }
}

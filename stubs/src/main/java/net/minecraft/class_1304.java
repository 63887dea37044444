// Stand-in for Minecraft's entity/EquipmentSlot: the armour slots by their inventory index.
package net.minecraft;

public enum class_1304 {
    /**
     * Armour slots only; the game's enum also has hand slots.
     */
    FEET(0), LEGS(1), field_6174(2), HEAD(3); // field_6174: CHEST

    private final int index;

    class_1304(int index) {
        this.index = index;
    }

    public int method_5927() { return index; } // getEntitySlotId
}

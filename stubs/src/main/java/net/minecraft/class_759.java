// Stand-in for Minecraft's client/render/item/HeldItemRenderer: the stacks shown in each hand and the equip offset.
package net.minecraft;

public class class_759 {
    public class_1799 field_4047; // mainHand
    public class_1799 field_4048; // offHand
    public float field_4043; // equipProgressMainHand
    public float field_4052; // equipProgressOffHand

    /**
     * Follows the player's hands. A hand whose stack is a different object than the one shown runs its
     * equip progress down by 0.4 a call and takes the new stack once it is below 0.1; the same object
     * raises it back towards 1.
     */
    public void method_3220() { // updateHeldItems
        class_310 mc = class_310.method_1551();
        class_746 player = mc != null ? mc.field_1724 : null;
        if (player == null) return;
        class_1799 main = player.method_6047();
        class_1799 off = player.method_6079();
        field_4043 = step(field_4043, field_4047 == main);
        if (field_4043 < 0.1F) field_4047 = main;
        field_4052 = step(field_4052, field_4048 == off);
        if (field_4052 < 0.1F) field_4048 = off;
    }

    private static float step(float progress, boolean same) {
        return same ? Math.min(1.0F, progress + 0.4F) : Math.max(0.0F, progress - 0.4F);
    }

    /** Moves the hand to its side (x 0.56, or -0.56 for the left arm) and down as equipProgress rises. */
    public void method_3224(class_4587 matrices, class_1306 arm, float equipProgress) { // applyEquipOffset
        float side = arm == class_1306.LEFT ? -1.0F : 1.0F;
        matrices.method_46416(side * 0.56F, -0.52F - equipProgress * 0.6F, -0.72F);
    }
}

// Stand-in for Minecraft's screen/ScreenHandler: slots, the cursor stack and what a slot click does.
package net.minecraft;

public class class_1703 {
    private static int nextSyncId;
    public final class_2371<class_1735> field_7761 = new class_2371<>(); // slots
    public final int field_7763 = this instanceof class_1723 ? 0 : ++nextSyncId; // syncId (the player's own handler is 0)
    public class_1799 cursor = class_1799.field_8037;
    /** Slots up to this index belong to the container; the rest to the player. */
    protected int containerSlots;

    protected class_1735 addSlot(class_1263 inv, int index) {
        class_1735 slot = new class_1735(inv, index);
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    protected void addPlayerSlots(class_1661 inv) {
        for (int i = 9; i < 36; i++) addSlot(inv, i);
        for (int i = 0; i < 9; i++) addSlot(inv, i);
    }

    /** PICKUP swaps the slot with the cursor; SWAP with hotbar slot {@code button} (40: offhand); QUICK_MOVE to the other part. */
    public void onSlotClick(int slotId, int button, class_1713 action, class_1657 player) {
        if (slotId < 0 || slotId >= field_7761.size()) return;
        class_1735 slot = field_7761.get(slotId);
        class_1799 stack = slot.method_7677();
        switch (action) {
            // Ignores the button and never merges; the game splits on right click and merges like
            // items.
            case field_7790 -> {
                slot.method_7673(cursor);
                cursor = stack;
            }
            case field_7791 -> {
                class_1661 inv = player.method_31548();
                slot.method_7673(inv.method_5438(button));
                inv.method_5447(button, stack);
            }
            case field_7794 -> {
                boolean fromContainer = slotId < containerSlots;
                for (class_1735 other : field_7761) {
                    boolean otherContainer = other.field_7874 < containerSlots;
                    if (otherContainer != fromContainer && !other.method_7681() && other.inventory != null) {
                        other.method_7673(stack);
                        slot.method_7673(class_1799.field_8037);
                        return;
                    }
                }
            }
            case field_7795 -> slot.method_7673(class_1799.field_8037);
        }
    }
}

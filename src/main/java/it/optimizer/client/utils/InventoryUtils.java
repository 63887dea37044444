/*
 * Converts local slot indices to another numbering, then sends a three-click sequence between the
 * converted slot and index 45.
 */
package it.optimizer.client.utils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1713;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class InventoryUtils {
    public static int getServerSlot(int slot) {
        // Mapping examples: 3 becomes 39, 20 stays 20, 40 becomes 45, and 37 becomes 7, since 36
        // to 39 map backwards onto 8 to 5. Any other index passes through unchanged.
        if (slot >= 0 && slot <= 8) {
            return slot + 36;
        } else if (slot >= 9 && slot <= 35) {
            return slot;
        } else if (slot == 40) {
            return 45;
        } else if (slot >= 36 && slot <= 39) {
            return 8 - (slot - 36);
        }
        return slot;
    }

    public static void swapInventorySlotWithOffhand(int syncId, int slot) {
        // Sends nothing when field_1761 or field_1724 is absent.
        if (class_310.method_1551().field_1761 == null || class_310.method_1551().field_1724 == null) {
            return;
        }

        int serverSlot = getServerSlot(slot);

        // The order of the three clicks matters: the slot, then 45, then the slot again, each with
        // button 0 and action field_7790.
        class_310.method_1551().field_1761.method_2906(
            syncId, serverSlot, 0, class_1713.field_7790, class_310.method_1551().field_1724
        );
        class_310.method_1551().field_1761.method_2906(
            syncId, 45, 0, class_1713.field_7790, class_310.method_1551().field_1724
        );
        class_310.method_1551().field_1761.method_2906(
            syncId, serverSlot, 0, class_1713.field_7790, class_310.method_1551().field_1724
        );
    }
}

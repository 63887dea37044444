/*
 * Provides helpers for the player's inventory through LarpClientClient.mc: scanning slots for a
 * match, selecting a slot by writing field_7545 directly, and sending a slot click through
 * field_1761. None of them checks mc.field_1724 for null, so a player must be present.
 */
package it.optimizer.client.utils;

import it.optimizer.client.LarpClientClient;

import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class InventoryUtil {

    public static int syncId() { return LarpClientClient.mc.field_1724.field_7512.field_7763; }

    /**
     * Scans slots 0 to 8 in order, skips empty stacks, tests the result of method_7909 and selects
     * the first match. Returns false with nothing changed when no slot matches.
     */
    public static boolean swapItem(Predicate<class_1792> predicate) {
        class_1661 inv = LarpClientClient.mc.field_1724.method_31548();

        for (int i = 0; i < 9; i++) {
            class_1799 stack = inv.method_5438(i);

            if (stack.method_7960()) continue;
            if (predicate.test(stack.method_7909())) {
                swap(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the same scan as swapItem, but the predicate sees the whole stack.
     */
    public static boolean swapStack(Predicate<class_1799> predicate) {
        class_1661 inv = LarpClientClient.mc.field_1724.method_31548();

        for (int i = 0; i < 9; i++) {
            class_1799 stack = inv.method_5438(i);

            if (stack.method_7960()) continue;
            if (predicate.test(stack)) {
                swap(i);
                return true;
            }
        }
        return false;
    }

    /** The first of slots 0 to {@code slots - 1} (9: the hotbar, 36: the whole inventory) whose stack matches, or -1. */
    public static int find(Predicate<class_1799> predicate, int slots) {
        // Unlike the swap scans, this one also passes empty stacks to the predicate.
        for (int i = 0; i < slots; i++)
            if (predicate.test(LarpClientClient.mc.field_1724.method_31548().method_5438(i))) return i;
        return -1;
    }

    public static void swap(int slot) {
        class_310 mc = LarpClientClient.mc;

        // Slots 9 and up fall back to 0, so swap(12) selects 0.
        mc.field_1724.method_31548().field_7545 = (slot < 9) ? slot : 0;
    }

    public static boolean swap(class_1792 item) {
        // Compares with ==, so only the same class_1792 instance matches.
        return swapItem(i -> i == item);
    }

    public static void clickSwap(int slot, int from) {
        class_310 mc = LarpClientClient.mc;

        // Always passes 0 as the first argument rather than syncId(), with from as the button
        // argument and action field_7791.
        mc.field_1761.method_2906(0, slot, from, class_1713.field_7791, mc.field_1724);
    }
}

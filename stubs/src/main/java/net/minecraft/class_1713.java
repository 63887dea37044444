// Stand-in for Minecraft's screen/slot/SlotActionType.
package net.minecraft;

/**
 * The game also has CLONE, QUICK_CRAFT and PICKUP_ALL.
 */
public enum class_1713 {
    field_7790, // PICKUP
    field_7794, // QUICK_MOVE
    field_7791, // SWAP
    field_7795 // THROW
}

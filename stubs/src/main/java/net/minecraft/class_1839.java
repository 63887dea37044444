// Stand-in for Minecraft's item/consume/UseAction: what holding the use key does with an item.
package net.minecraft;

/**
 * The game also has BLOCK, BOW, DRINK and others.
 */
public enum class_1839 {
    field_8952, // NONE
    field_8950 // EAT
}

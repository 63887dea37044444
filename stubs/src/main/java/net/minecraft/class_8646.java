// Stand-in for Minecraft's scoreboard/ScoreboardDisplaySlot.
package net.minecraft;

public enum class_8646 {
    LIST,
    field_45157, // SIDEBAR
    BELOW_NAME
}

// Stand-in for Minecraft's scoreboard/ScoreboardCriterion.
package net.minecraft;

public class class_274 {
    public static final class_274 field_1468 = new class_274(); // DUMMY

    public enum class_275 { // RenderType
        field_1472, // INTEGER
        field_1471 // HEARTS
    }
}

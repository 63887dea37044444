// Stand-in for Minecraft's scoreboard/number/BlankNumberFormat.
package net.minecraft;

public class class_9020 extends class_9022 {
    public static final class_9020 field_47557 = new class_9020(); // INSTANCE
}

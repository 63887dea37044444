// Stand-in for Minecraft's component/DataComponentTypes.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9290> field_49632 = new class_9331<>(); // LORE
    public static final class_9331<class_2561> CUSTOM_NAME = new class_9331<>();
}

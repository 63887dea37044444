// Stand-in for Minecraft's entity/ItemEntity: a dropped stack.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.ITEM, world);
        this.stack = stack;
        width = height = 0.25F;
        // Unlike Minecraft, adds no random starting velocity.
        method_5814(x, y, z);
    }

    public class_1799 method_6983() { return stack; } // getStack
}

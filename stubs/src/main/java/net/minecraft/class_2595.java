// Stand-in for Minecraft's block/entity/ChestBlockEntity: a block entity at its position.
package net.minecraft;

public class class_2595 extends class_2586 {
    public class_2595(class_2338 pos) {
        super(pos);
    }
}

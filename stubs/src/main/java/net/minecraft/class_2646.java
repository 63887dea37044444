// Stand-in for Minecraft's block/entity/TrappedChestBlockEntity: a block entity at its position.
package net.minecraft;

public class class_2646 extends class_2595 {
    public class_2646(class_2338 pos) {
        super(pos);
    }
}

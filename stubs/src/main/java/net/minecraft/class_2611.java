// Stand-in for Minecraft's block/entity/EnderChestBlockEntity: a block entity at its position.
package net.minecraft;

public class class_2611 extends class_2586 {
    public class_2611(class_2338 pos) {
        super(pos);
    }
}

// Stand-in for Minecraft's block/entity/EnchantingTableBlockEntity: a block entity at its position.
package net.minecraft;

public class class_2605 extends class_2586 {
    public class_2605(class_2338 pos) {
        super(pos);
    }
}

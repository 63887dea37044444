// Stand-in for Minecraft's block/entity/BarrelBlockEntity: a block entity at its position.
package net.minecraft;

public class class_3719 extends class_2586 {
    public class_3719(class_2338 pos) {
        super(pos);
    }
}

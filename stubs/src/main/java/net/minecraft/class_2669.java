// Stand-in for Minecraft's block/entity/PistonBlockEntity: a block entity at its position.
package net.minecraft;

public class class_2669 extends class_2586 {
    public class_2669(class_2338 pos) {
        super(pos);
    }
}

// Stand-in for Minecraft's block/CropBlock: a crop whose age is its state's level, grown at 7.
package net.minecraft;

public class class_2302 extends class_2248 {
    public boolean method_9825(class_2680 state) { return state.level >= 7; } // isMature
}

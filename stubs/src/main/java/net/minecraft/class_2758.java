// Stand-in for Minecraft's state/property/IntProperty: names a number property of a block state.
package net.minecraft;

public class class_2758 extends class_2769<Integer> {
}

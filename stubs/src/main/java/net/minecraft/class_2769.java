// Stand-in for Minecraft's state/property/Property: names a property of a block state, with values of type T.
package net.minecraft;

public class class_2769<T extends Comparable<T>> {
}

// Stand-in for Minecraft's item/SwordItem: a sword.
package net.minecraft;

public class class_1829 extends class_1792 {
}

// Stand-in for Minecraft's item/AxeItem: an axe; an attack with it lowers a raised shield.
package net.minecraft;

public class class_1743 extends class_1792 {
}

// Stand-in for Minecraft's client/Mouse: only the class, for MouseMixin.
package net.minecraft;

public class class_312 {
}

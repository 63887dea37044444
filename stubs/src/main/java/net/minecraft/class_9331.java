// Stand-in for Minecraft's component/ComponentType: a key for an item stack's data.
package net.minecraft;

public class class_9331<T> {
}

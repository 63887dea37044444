// Stand-in for Minecraft's ?: only the members this project calls.
package net.minecraft;

public class class_9922 {
}

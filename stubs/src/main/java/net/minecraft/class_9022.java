// Stand-in for Minecraft's scoreboard/number/NumberFormat.
package net.minecraft;

public class class_9022 {
}

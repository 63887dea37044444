// Stand-in for Minecraft's util/Arm.
package net.minecraft;

public enum class_1306 {
    LEFT, RIGHT
}

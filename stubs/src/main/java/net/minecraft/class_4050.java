// Stand-in for Minecraft's entity/EntityPose.
package net.minecraft;

public enum class_4050 {
    STANDING, CROUCHING, GLIDING, SWIMMING, SLEEPING
}

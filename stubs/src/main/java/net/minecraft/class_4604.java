// Stand-in for Minecraft's client/render/Frustum: only its camera position (x, y, z) is kept.
package net.minecraft;

public class class_4604 {
    public double field_20995; // x
    public double field_20996; // y
    public double field_20997; // z
}

// Stand-in for Minecraft's client/render/Frustum: only the class, for FrustumAccessor.
package net.minecraft;

public class class_4604 {
}

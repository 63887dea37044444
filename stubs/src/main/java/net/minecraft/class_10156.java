// Stand-in for Minecraft's client/gl/ShaderProgramKey: only the class; render calls take it and do nothing.
package net.minecraft;

public class class_10156 {
}

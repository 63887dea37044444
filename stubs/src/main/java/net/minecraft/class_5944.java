// Stand-in for Minecraft's client/gl/ShaderProgram: only RenderSystem.setShader's return type; no program exists here.
package net.minecraft;

public class class_5944 {
}

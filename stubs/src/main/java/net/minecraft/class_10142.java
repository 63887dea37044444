// Stand-in for Minecraft's client/gl/ShaderProgramKeys (the keys are plain named values here).
package net.minecraft;

public class class_10142 {
    public static final class_10156 field_53876 = new class_10156(); // POSITION_COLOR
}

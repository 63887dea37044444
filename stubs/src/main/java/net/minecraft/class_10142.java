// Stand-in for Minecraft's client/gl/ShaderProgramKeys (the keys are plain named values here).
package net.minecraft;

public class class_10142 {
    public static final class_10142 field_53876 = new class_10142("position_color"); // POSITION_COLOR

    private final String name;

    public class_10142(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

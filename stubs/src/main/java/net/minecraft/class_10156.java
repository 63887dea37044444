// Stand-in for Minecraft's client/gl/ShaderProgramKey: a plain named key.
package net.minecraft;

public class class_10156 {
    private final String name;

    public class_10156(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

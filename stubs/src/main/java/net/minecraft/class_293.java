// Stand-in for Minecraft's client/render/VertexFormat (a name here) and its DrawMode.
package net.minecraft;

public class class_293 {
    private final String name;

    public class_293(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum class_5596 { // DrawMode
        field_29344, // DEBUG_LINES
        field_29345, // DEBUG_LINE_STRIP
        field_27381, // TRIANGLE_FAN
        field_27382 // QUADS
    }
}

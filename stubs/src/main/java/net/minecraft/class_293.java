// Stand-in for Minecraft's client/render/VertexFormat and its DrawMode.
package net.minecraft;

public class class_293 {
    public enum class_5596 { // DrawMode
        field_29344, // DEBUG_LINES
        field_29345, // DEBUG_LINE_STRIP
        field_27381, // TRIANGLE_FAN
        field_27382 // QUADS
    }
}

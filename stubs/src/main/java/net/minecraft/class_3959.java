// Stand-in for Minecraft's world/RaycastContext: a segment to trace through blocks.
package net.minecraft;

public class class_3959 {
    public final class_243 start, end;

    /**
     * Shape, fluids and entity are ignored.
     */
    public class_3959(class_243 start, class_243 end, class_3960 shape, class_242 fluids, class_1297 entity) {
        this.start = start;
        this.end = end;
    }

    public enum class_242 { // FluidHandling
        field_1348 // NONE
    }

    public enum class_3960 { // ShapeType
        field_17558, // COLLIDER
        field_17559 // OUTLINE
    }
}

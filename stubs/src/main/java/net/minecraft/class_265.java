// Stand-in for Minecraft's util/shape/VoxelShape: here a full cube or nothing.
package net.minecraft;

public class class_265 {
    public static final class_265 FULL = new class_265(new class_238(0, 0, 0, 1, 1, 1));
    public static final class_265 EMPTY = new class_265(null);
    private final class_238 box;

    private class_265(class_238 box) {
        this.box = box;
    }

    /**
     * An empty shape gives null here, where the game throws.
     */
    public class_238 method_1107() { return box; } // getBoundingBox
}

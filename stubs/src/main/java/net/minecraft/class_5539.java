// Stand-in for Minecraft's world/HeightLimitView: the bottom Y and the height.
package net.minecraft;

public interface class_5539 {
    int method_31605(); // getHeight

    int method_31607(); // getBottomY

    static class_5539 method_39034(int bottomY, int height) { // create
        return new class_5539() {
            public int method_31605() { return height; }
            public int method_31607() { return bottomY; }
        };
    }
}

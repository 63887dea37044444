// Stand-in for Minecraft's util/math/BlockPos: an immutable block position.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public static class_2338 ofFloored(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10062() { return this; } // toImmutable
    public class_2338 method_10084() { return new class_2338(x, y + 1, z); } // up
    public class_2338 method_10074() { return new class_2338(x, y - 1, z); } // down
    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); } // add

    public class_2338 method_10093(class_2350 dir) { // offset
        return new class_2338(x + dir.dx, y + dir.dy, z + dir.dz);
    }
}

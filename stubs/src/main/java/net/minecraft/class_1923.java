// Stand-in for Minecraft's util/math/ChunkPos: a chunk's x and z, packable into a long.
package net.minecraft;

public class class_1923 {
    public final int field_9181; // x
    public final int field_9180; // z

    public class_1923(int x, int z) {
        this.field_9181 = x;
        this.field_9180 = z;
    }

    public static long method_8331(int x, int z) { return (x & 0xFFFFFFFFL) | ((z & 0xFFFFFFFFL) << 32); } // toLong
    public static int method_8325(long packed) { return (int) packed; } // getPackedX
    public static int method_8332(long packed) { return (int) (packed >>> 32); } // getPackedZ
    public long method_8324() { return method_8331(field_9181, field_9180); } // toLong
    public int method_8326() { return field_9181 << 4; } // getStartX
    public int method_8328() { return field_9180 << 4; } // getStartZ
}

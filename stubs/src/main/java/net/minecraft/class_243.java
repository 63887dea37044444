// Stand-in for Minecraft's util/math/Vec3d: an immutable double vector.
package net.minecraft;

/**
 * Unlike the game's Vec3d, there is no equals or hashCode here, so vectors compare by identity.
 */
public class class_243 {
    public static final class_243 ZERO = new class_243(0, 0, 0);
    public final double field_1352; // x
    public final double field_1351; // y
    public final double field_1350; // z

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); } // multiply
    public class_243 method_1023(double x, double y, double z) { return new class_243(field_1352 - x, field_1351 - y, field_1350 - z); } // subtract

    public double length() {
        return Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
    }

    public double distanceTo(class_243 o) {
        return method_1023(o.field_1352, o.field_1351, o.field_1350).length();
    }

    public class_243 method_1029() { // normalize
        double l = length();
        return l < 1.0E-4 ? ZERO : method_1021(1 / l);
    }
}

// Stand-in for Minecraft's client/render/Camera: a position and yaw/pitch, set from the focused entity by update().
package net.minecraft;

public class class_4184 {
    public static final float THIRD_PERSON_DISTANCE = 4.0F;
    private class_243 pos = class_243.ZERO;
    private float yaw, pitch;

    /** Eye position and rotation of the entity (yaw + 180 and -pitch when inverseView); in third person, moved back by clipToSpace(4). */
    public void method_19321(class_1922 area, class_1297 entity, boolean thirdPerson, boolean inverseView, float tickDelta) { // update
        float yaw = entity.method_36454();
        float pitch = entity.method_36455();
        method_19325(inverseView ? yaw + 180.0F : yaw, inverseView ? -pitch : pitch);
        // Eye height is taken unsmoothed here; the game's camera eases it between ticks.
        method_19327(lerp(tickDelta, entity.field_6014, entity.method_23317()),
                lerp(tickDelta, entity.field_6036, entity.method_23318()) + entity.method_5751(),
                lerp(tickDelta, entity.field_5969, entity.method_23321()));
        if (thirdPerson) moveBack(method_19318(THIRD_PERSON_DISTANCE));
    }

    private static double lerp(float delta, double start, double end) {
        return start + delta * (end - start);
    }

    /** Moves the camera against the direction it looks. */
    private void moveBack(float distance) {
        double y = Math.toRadians(yaw), p = Math.toRadians(pitch);
        double lx = -Math.sin(y) * Math.cos(p), ly = -Math.sin(p), lz = Math.cos(y) * Math.cos(p);
        pos = pos.method_1023(lx * distance, ly * distance, lz * distance);
    }

    /** No blocks are checked here: the wanted distance is returned as it is. */
    public float method_19318(float desiredDistance) { return desiredDistance; } // clipToSpace

    public void method_19325(float yaw, float pitch) { // setRotation
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_19327(double x, double y, double z) { // setPos
        this.pos = new class_243(x, y, z);
    }

    public class_243 method_19326() { return pos; } // getPos
    public float method_19329() { return pitch; } // getPitch
    public float method_19330() { return yaw; } // getYaw
}

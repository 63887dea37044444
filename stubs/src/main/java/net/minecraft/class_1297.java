// Stand-in for Minecraft's entity/Entity: position (and last tick's), rotation, velocity and size.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1299<?> type;
    public class_1937 world;
    public UUID uuid = UUID.randomUUID();
    public String name;
    public double x, y, z;
    public double field_6014, field_6036, field_5969; // prevX, prevY, prevZ
    public float yaw, pitch;
    public float field_6004; // prevPitch
    public class_243 velocity = class_243.ZERO;
    /**
     * Entities start on the ground here; the game's entities start with this false.
     */
    public boolean onGround = true, removed, sneaking, sprinting, spectator;
    public float width = 0.6F, height = 1.8F;
    public float field_6017; // fallDistance
    public int field_6012; // age
    public class_4050 pose = class_4050.STANDING;
    /** A box set by setBoundingBox; it holds until the position is set again. */
    public class_238 box;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public void method_5814(double x, double y, double z) { // setPosition
        this.x = x;
        this.y = y;
        this.z = z;
        box = null;
    }

    /** One game tick: last tick's position and rotation are kept, the age counts. */
    public void tick() {
        field_6014 = x;
        field_6036 = y;
        field_5969 = z;
        field_6004 = pitch;
        field_6012++;
    }

    public UUID method_5667() { return uuid; } // getUuid
    public class_1299<?> method_5864() { return type; } // getType
    public class_2561 method_5477() { return class_2561.method_43470(name != null ? name : type.method_5897().getString()); } // getName
    public double method_23317() { return x; } // getX
    public double method_23318() { return y; } // getY
    public double method_23321() { return z; } // getZ
    public class_243 method_19538() { return new class_243(x, y, z); } // getPos
    public class_2338 method_24515() { return class_2338.ofFloored(x, y, z); } // getBlockPos
    public class_1923 method_31476() { return new class_1923((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4); } // getChunkPos
    public float method_36454() { return yaw; } // getYaw
    public float method_36455() { return pitch; } // getPitch
    public void method_36456(float yaw) { this.yaw = yaw; } // setYaw
    public void method_36457(float pitch) { this.pitch = pitch; } // setPitch
    public class_243 method_18798() { return velocity; } // getVelocity
    public boolean method_24828() { return onGround; } // isOnGround
    public boolean method_5805() { return !removed; } // isAlive
    public boolean method_7325() { return spectator; } // isSpectator
    public boolean method_5715() { return sneaking; } // isSneaking
    public void method_5728(boolean s) { sprinting = s; } // setSprinting
    public float method_17682() { return height; } // getHeight
    public class_4050 method_18376() { return pose; } // getPose
    /**
     * The pose is ignored and 0.85 of the height is always used: a 1.8 tall player gets 1.53,
     * while the game gives a standing player 1.62.
     */
    public float method_18381(class_4050 pose) { return height * 0.85F; } // getEyeHeight
    public float method_5751() { return method_18381(pose); } // getStandingEyeHeight
    public class_243 method_33571() { return new class_243(x, y + method_5751(), z); } // getEyePos

    public void method_5857(class_238 box) { this.box = box; } // setBoundingBox

    public class_238 method_5829() { // getBoundingBox
        if (box != null) return box;
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public float method_5739(class_1297 e) { return (float) Math.sqrt(method_5858(e)); } // distanceTo

    public double method_5858(class_1297 e) { // squaredDistanceTo
        double dx = x - e.x, dy = y - e.y, dz = z - e.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) { // playSound
        // Volume and pitch are ignored; only the sound is listed on the world.
        if (world != null) world.sounds.add(sound);
    }
}

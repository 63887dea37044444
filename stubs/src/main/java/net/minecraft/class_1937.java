// Stand-in for Minecraft's world/World: loaded chunks, entities, the scoreboard, sounds played and a block raycast.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_1922, class_5539 {
    public boolean field_9236 = true; // isClient
    protected final Map<Long, class_2818> chunks = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private final class_269 scoreboard = new class_269();
    private final class_2874 dimension = new class_2874(384);
    public final List<class_3414> sounds = new ArrayList<>();

    /**
     * Fixed at -64 and 384 for every world; Minecraft takes both from the dimension type.
     */
    public int method_31607() { return -64; } // getBottomY
    public int method_31605() { return dimension.comp_653(); } // getHeight
    public class_2874 method_8597() { return dimension; } // getDimension
    public class_269 method_8428() { return scoreboard; } // getScoreboard
    public boolean method_8393(int cx, int cz) { return chunks.containsKey(class_1923.method_8331(cx, cz)); } // isChunkLoaded
    public class_2818 method_8497(int cx, int cz) { return chunks.get(class_1923.method_8331(cx, cz)); } // getChunk

    public class_2818 loadChunk(int cx, int cz) {
        return chunks.computeIfAbsent(class_1923.method_8331(cx, cz), k -> new class_2818(new class_1923(cx, cz)));
    }

    public void unloadChunk(int cx, int cz) {
        chunks.remove(class_1923.method_8331(cx, cz));
    }

    private class_2818 chunkAt(class_2338 p) {
        return method_8497(p.method_10263() >> 4, p.method_10260() >> 4);
    }

    public class_2680 method_8320(class_2338 p) { // getBlockState
        class_2818 c = chunkAt(p);
        return c == null ? class_2246.field_10124.method_9564() : c.method_8320(p);
    }

    public class_2586 method_8321(class_2338 p) { // getBlockEntity
        class_2818 c = chunkAt(p);
        return c == null ? null : c.method_8321(p);
    }

    /** Sets a block in a loaded chunk (the chunk's setBlockState). */
    public boolean method_8501(class_2338 p, class_2680 state) { // setBlockState
        // Skips the height-limit check and neighbour updates that Minecraft's setBlockState
        // performs.
        class_2818 c = chunkAt(p);
        if (c == null) return false;
        c.method_12010(p, state, false);
        return true;
    }

    public void addBlockEntity(class_2586 be) {
        loadChunk(be.pos.method_10263() >> 4, be.pos.method_10260() >> 4).addBlockEntity(be);
    }

    public void addEntity(class_1297 e) {
        e.world = this;
        entities.add(e);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
        // Records every sound, ignoring the excepted player, position, volume and pitch.
        sounds.add(sound);
    }

    /** Steps along the segment and reports the first non-air block, or a miss at its end. */
    public class_3965 method_17742(class_3959 ctx) { // raycast
        class_243 from = ctx.start, to = ctx.end;
        double len = from.distanceTo(to);
        // Samples 20 points per block and treats any non-air block as a full cube, unlike
        // Minecraft's exact shape test.
        int steps = Math.max(1, (int) Math.ceil(len * 20));
        class_2338 last = null;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            double x = from.field_1352 + (to.field_1352 - from.field_1352) * t;
            double y = from.field_1351 + (to.field_1351 - from.field_1351) * t;
            double z = from.field_1350 + (to.field_1350 - from.field_1350) * t;
            class_2338 p = class_2338.ofFloored(x, y, z);
            if (p.equals(last)) continue;
            if (!method_8320(p).method_26215()) return new class_3965(new class_243(x, y, z), faceEntered(last, p), p, false);
            last = p;
        }
        return new class_3965(to, class_2350.field_11036, class_2338.ofFloored(to.field_1352, to.field_1351, to.field_1350), true);
    }

    private static class_2350 faceEntered(class_2338 from, class_2338 to) {
        if (from == null) return class_2350.field_11036;
        for (class_2350 d : class_2350.values()) if (to.method_10093(d).equals(from)) return d;
        return class_2350.field_11036;
    }
}

/*
 * Checks the world-pass render modules by setting up blocks, block entities and players in the
 * stub world, running frames through GameStart and mapping captured vertices back to world
 * coordinates. Meshes are camera-relative and turned by the camera view. world() undoes that turn
 * and adds the camera position, while frameBoxes and assertBox compare axis-aligned bounds in
 * camera space, where x and z come out negated. Modules that scan on their own executor are waited
 * for with awaitScans before a frame is drawn. Block changes go through setBlock, which posts the
 * same event the chunk code does.
 */
package it.optimizer.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import it.optimizer.client.event.events.*;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.modules.render.*;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.utils.RenderUtils;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import net.minecraft.*;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import stub.GameStart;

/** The world-pass render modules; the player faces south (+z). */
class RenderModulesTest extends GameTest {
    static void frame() {
        // Clearing first makes the log hold only this frame, so assertions never see meshes from
        // an earlier one.
        RenderLog.clear();
        GameStart.frame(1);
    }

    static List<RenderLog.Mesh> meshes(class_293.class_5596 mode, int color) {
        // Matches on draw mode and the first vertex's colour only, so later vertices of a mesh may
        // differ in colour.
        return RenderLog.MESHES.stream().filter(m -> m.mode() == mode && m.vertices().get(0).color() == color).toList();
    }

    /** A vertex drawn in the camera's view (rotated by pitch, then yaw + 180, moved by the camera) back in the world. */
    static class_243 world(RenderLog.Vertex v) {
        class_4184 cam = RenderUtils.getCamera();
        // Inverts the view turn by rotating -yaw - 180 about Y and then -pitch about X; the
        // rotated point is then combined with the camera position to give world coordinates.
        Vector3f p = new Matrix4f().rotateY((float) Math.toRadians(-cam.method_19330() - 180)).rotateX((float) Math.toRadians(-cam.method_19329()))
                .transformPosition(v.x(), v.y(), v.z(), new Vector3f());
        return cam.method_19326().method_1023(-p.x, -p.y, -p.z);
    }

    /** The blocks holding a filled box of this colour in the last frame. */
    static Set<class_2338> boxes(int color) {
        Set<class_2338> out = new HashSet<>();
        for (RenderLog.Mesh m : meshes(class_293.class_5596.field_27382, color)) {
            class_243 p = world(m.vertices().get(0));
            // Floors the first vertex of each filled mesh, so a box whose first vertex is its
            // minimum corner, such as (3, -64, -5), maps to that block; the set merges meshes
            // starting in one block.
            out.add(class_2338.ofFloored(p.field_1352, p.field_1351, p.field_1350));
        }
        return out;
    }

    /** The ESPs scan on their own thread (field executor): waits (2 s at most) until the module has done what it was given. */
    static void awaitScans(Module m) throws Exception {
        Field f = m.getClass().getDeclaredField("executor");
        f.setAccessible(true);
        ((ExecutorService) f.get(m)).submit(() -> {}).get(2, TimeUnit.SECONDS);
    }

    /** Meshes of the mode drawn by one frame, as [minX, minY, minZ, maxX, maxY, maxZ] of their vertices (after the camera turn). */
    static List<float[]> frameBoxes(class_293.class_5596 mode) {
        RenderLog.clear();
        // The 0.5 argument is what puts the PlayerESP test's player at x 3, halfway between its x
        // 2 at the tick and the x 4 set afterwards.
        GameStart.frame(0.5f);
        return RenderLog.MESHES.stream().filter(m -> m.mode() == mode).map(m -> {
            // Minima start at Float.MAX_VALUE and maxima at -Float.MAX_VALUE so the first vertex
            // sets both.
            float[] b = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
            for (RenderLog.Vertex v : m.vertices()) {
                float[] p = {v.x(), v.y(), v.z()};
                for (int i = 0; i < 3; i++) {
                    b[i] = Math.min(b[i], p[i]);
                    b[i + 3] = Math.max(b[i + 3], p[i]);
                }
            }
            return b;
        }).toList();
    }

    /** Relative to the camera, which looks with yaw 0, so world x and z come out negated. */
    static void assertBox(float[] box, double x1, double y1, double z1, double x2, double y2, double z2) {
        class_243 c = RenderUtils.getCameraPos();
        // Negation swaps the ends: with camera x c, world x 3 to 4 expects c - 4 to c - 3 as min
        // and max; y is only shifted by the camera height.
        double[] want = {c.field_1352 - x2, y1 - c.field_1351, c.field_1350 - z2, c.field_1352 - x1, y2 - c.field_1351, c.field_1350 - z1};
        for (int i = 0; i < 6; i++) assertEquals(want[i], box[i], 1e-3);
    }

    /** Sets a block as the chunk does and posts what WorldChunkMixin posts: (pos, new state, old state). */
    void setBlock(class_2338 pos, class_2680 state) {
        // Read before the write so the event's third argument is the state being replaced.
        class_2680 old = mc.field_1687.method_8320(pos);
        mc.field_1687.method_8501(pos, state);
        LarpClientClient.INSTANCE.getEventBus().post(new SetBlockStateEvent(pos, state, old));
    }

    @Test
    void bedrockVoidEspBoxesTheHoleInTheBedrockFloor() {
        // Lays a 32-by-32 floor at y -64 over x and z -16 to 15, with one gap at (3, -5), which
        // the single expected box covers: x 3 to 4, y -64 to -63, z -5 to -4.
        for (int x = -16; x < 16; x++)
            for (int z = -16; z < 16; z++)
                if (x != 3 || z != -5) mc.field_1687.method_8501(new class_2338(x, -64, z), class_2246.field_9987.method_9564());
        on(BedrockVoidESP.class);
        GameStart.tick();
        List<float[]> boxes = frameBoxes(class_293.class_5596.field_27382);
        assertEquals(1, boxes.size());
        assertBox(boxes.get(0), 3, -64, -5, 4, -63, -4);
    }

    @Test
    void blockEspBoxesListedBlocksAndDropsMinedAndUnloadedOnes() throws Exception {
        class_2680 ore = class_2246.field_10442.method_9564();
        // a and b hold ore before the module starts; placed is added later through setBlock; far
        // at x 17 lies in chunk x 1 (17 >> 4), which is only loaded later in the test.
        class_2338 a = new class_2338(2, 0, -3), b = new class_2338(-5, 0, 4), placed = new class_2338(1, 0, 1), far = new class_2338(17, 0, 2);
        mc.field_1687.method_8501(a, ore);
        mc.field_1687.method_8501(b, ore);
        BlockESP esp = on(BlockESP.class);
        int c = 0x7DFFA500;
        awaitScans(esp);
        frame();
        assertEquals(Set.of(a, b), boxes(c));
        // Placing ore adds a box and replacing a with field_10124 removes one, both through
        // SetBlockStateEvent with no rescan awaited.
        setBlock(placed, ore);
        setBlock(a, class_2246.field_10124.method_9564());
        frame();
        assertEquals(Set.of(b, placed), boxes(c));
        // the chunk of b unloads; a new chunk arrives with one
        LarpClientClient.INSTANCE.getEventBus().post(new PacketReceiveEvent(new class_2666(new class_1923(-1, 0))));
        mc.field_1687.unloadChunk(-1, 0);
        mc.field_1687.loadChunk(1, 0);
        mc.field_1687.method_8501(far, ore);
        // far's ore is set before the ChunkDataEvent for chunk (1, 0), so the scan awaited next
        // can find it.
        LarpClientClient.INSTANCE.getEventBus().post(new ChunkDataEvent(new class_2672(1, 0)));
        awaitScans(esp);
        frame();
        assertEquals(Set.of(placed, far), boxes(c));
    }

    @Test
    void chinaHatConeOverOwnHeadInThirdPersonOnly() {
        on(ChinaHat.class);
        mc.field_1724.method_5814(2, 0, -1);
        frame();
        // In the default perspective the own player's hat is not drawn.
        assertTrue(RenderLog.MESHES.isEmpty());
        mc.field_1690.method_31043(class_5498.field_26665);
        frame();
        List<RenderLog.Mesh> cone = meshes(class_293.class_5596.field_27381, 0x96E6C832);
        assertEquals(1, cone.size());
        // After the option is set to field_26665 there is one field_27381 mesh in the cone colour,
        // with its apex 2.19 above (2, 0, -1) within 0.1, and an outline of 31 vertices.
        assertEquals(0, world(cone.get(0).vertices().get(0)).distanceTo(new class_243(2, 2.19, -1)), 0.1); // the apex
        assertEquals(31, meshes(class_293.class_5596.field_29345, 0xFFE6C832).get(0).vertices().size());
        mc.field_1690.method_31043(class_5498.field_26664); // the options outlive the test
    }

    @Test
    void chunkFinderMarksChunksHoldingListedBlocksAtFeetHeight() throws Exception {
        // Feet at y 5 fix the height of every marker: the block at y 10 in chunk (0, 0) yields a
        // flat box over x and z 0 to 16 at y 5.
        mc.field_1724.method_5814(0, 5, 0);
        mc.field_1687.method_8501(new class_2338(3, 10, 3), class_2246.field_10260.method_9564());
        ChunkFinder module = on(ChunkFinder.class);
        awaitScans(module);
        List<float[]> boxes = frameBoxes(class_293.class_5596.field_27382);
        assertEquals(1, boxes.size());
        assertBox(boxes.get(0), 0, 5, 0, 16, 5, 16);

        // The block at (-3, -20, -3) in chunk (-1, -1) is counted only after that chunk's
        // ChunkDataEvent, whatever its height.
        mc.field_1687.method_8501(new class_2338(-3, -20, -3), class_2246.field_10260.method_9564());
        LarpClientClient.INSTANCE.getEventBus().post(new ChunkDataEvent(new class_2672(-1, -1)));
        awaitScans(module);
        assertEquals(2, frameBoxes(class_293.class_5596.field_27382).size());

        // Clearing the first block and re-posting chunk (0, 0) drops that chunk's marker, leaving
        // x and z -16 to 0.
        mc.field_1687.method_8501(new class_2338(3, 10, 3), class_2246.field_10124.method_9564());
        LarpClientClient.INSTANCE.getEventBus().post(new ChunkDataEvent(new class_2672(0, 0)));
        awaitScans(module);
        boxes = frameBoxes(class_293.class_5596.field_27382);
        assertEquals(1, boxes.size());
        assertBox(boxes.get(0), -16, 5, -16, 0, 5, 0);
    }

    @Test
    void itemEspLabelsEachDroppedItemAboveIt() throws Exception {
        on(ItemESP.class);
        // straight ahead, its label anchor at eye height: the middle of the screen
        mc.field_1687.addEntity(new class_1542(mc.field_1687, 0, 1.08, 3, new class_1799(class_1802.field_8634, 16)));
        frame();
        assertEquals(List.of("Ender Pearl", " x16"), glyphTexts());
        List<RenderLog.Mesh> text = RenderHudTest.textMeshes();
        // last is the second-to-last vertex of the count string's mesh; the midpoint between it
        // and the first glyph's corner should lie within 3 px of 427, the horizontal middle.
        RenderLog.Vertex first = text.get(0).vertices().get(0), last = text.get(1).vertices().get(text.get(1).vertices().size() - 2);
        assertEquals(427, (first.x() + last.x()) / 2, 3);
        assertEquals(240, first.y(), 1);
        // The name and the " x16" count each use their own colour, checked on separate vertices.
        assertEquals(0xFFFFFFFF, first.color());
        assertEquals(0xFFB4FF78, last.color());
    }

    @Test
    void jumpCircleWhereYouJumpedGoneAfterLifetime() throws Exception {
        JumpCircles circles = on(JumpCircles.class);
        ((NumberSetting) setting(circles, "Lifetime")).setValue(500);
        mc.field_1724.method_5814(2, 0, -1);
        // The jump is posted at (2, 0, -1) and the player is then moved to (0, 0.4, 0), so a disc
        // at (2, 0.05, -1) shows it stays where the jump happened, 0.05 above that height.
        LarpClientClient.INSTANCE.getEventBus().post(new JumpEvent());
        mc.field_1724.method_5814(0, 0.4, 0);
        frame();
        List<RenderLog.Mesh> disc = RenderLog.MESHES.stream().filter(m -> m.mode() == class_293.class_5596.field_27381).toList();
        assertEquals(1, disc.size());
        assertEquals(0, world(disc.get(0).vertices().get(0)).distanceTo(new class_243(2, 0.05, -1)), 1e-3);
        assertTrue(RenderLog.strings().contains("LC"));
        // 550 ms passes the 500 ms lifetime; after a tick the next frame records nothing at all,
        // not even the "LC" text.
        Thread.sleep(550);
        GameStart.tick();
        frame();
        assertTrue(RenderLog.ALL.isEmpty());
    }

    @Test
    void pearlTrajectoryArcEndsOnItsLandingBoxOnlyWithAPearl() {
        on(PearlTrajectory.class);
        mc.field_1724.method_36457(30);
        frame();
        // With method_36457 given 30 and no pearl in the inventory, nothing is drawn.
        assertTrue(RenderLog.MESHES.isEmpty());
        // With one pearl in main[0], the landing box must be a single block at y -1 with positive
        // z, of type field_10340.
        mc.field_1724.method_31548().main[0] = new class_1799(class_1802.field_8634, 1);
        frame();
        int c = 0x64000096;
        Set<class_2338> box = boxes(c);
        assertEquals(1, box.size());
        class_2338 land = box.iterator().next();
        assertEquals(-1, land.method_10264());
        assertTrue(land.method_10260() > 0 && mc.field_1687.method_8320(land).method_26204() == class_2246.field_10340);
        List<RenderLog.Mesh> lines = meshes(class_293.class_5596.field_29344, c);
        assertTrue(lines.size() > 1);
        // The arc's first vertex starts 1.43 above y 0, within 0.01.
        assertEquals(1.43, world(lines.get(0).vertices().get(0)).field_1351, 0.01);
        class_243 end = world(lines.get(lines.size() - 1).vertices().get(1));
        // Lowering the end by 0.01 before flooring makes an end exactly on the top face at y 0
        // fall into the block at y -1 rather than the one above.
        assertEquals(land, class_2338.ofFloored(end.field_1352, end.field_1351 - 0.01, end.field_1350));
    }

    @Test
    void playerEspOutlinesOtherPlayersWhereTheyAreDrawn() {
        on(PlayerESP.class);
        class_742 other = new class_742(mc.field_1687, new GameProfile(UUID.randomUUID(), "Other"));
        // x 2 at the tick and x 4 after it put the outline at x 3 for partial tick 0.5, so the
        // 0.6-wide, 1.8-tall box spans x 2.7 to 3.3 and z -0.3 to 0.3.
        other.method_5814(2, 0, 0);
        mc.field_1687.addEntity(other);
        GameStart.tick();
        other.method_5814(4, 0, 0);
        List<float[]> boxes = frameBoxes(class_293.class_5596.field_29344);
        assertEquals(1, boxes.size());
        assertBox(boxes.get(0), 2.7, 0, -0.3, 3.3, 1.8, 0.3);
    }

    @Test
    void spawnerNamesLabelOverEachSpawner() throws Exception {
        // The spawner at (3, 0, -4) exists before the module is enabled; the tick comes before the
        // frame.
        mc.field_1687.addBlockEntity(new class_2636(new class_2338(3, 0, -4), class_1299.ZOMBIE));
        on(SpawnerNames.class);
        GameStart.tick();
        frame();
        assertEquals(List.of("Zombie Spawner", "3 0 -4"), glyphTexts());
        RenderLog.Mesh label = RenderHudTest.textMeshes().get(0);
        class_243 first = world(label.vertices().get(0)), last = world(label.vertices().get(label.vertices().size() - 1));
        // The label's first and last vertices, mapped back to world space, must give a point
        // within 0.05 of (3.5, 1.5, -3.5), over the block's middle in x and z.
        assertEquals(0, first.method_1023(-last.field_1352, -last.field_1351, -last.field_1350).method_1021(0.5).distanceTo(new class_243(3.5, 1.5, -3.5)), 0.05);
    }

    @Test
    void storageEspBoxesEnabledKindsInTheirColourAndNotifiesEachSpawnerOnce() {
        StorageESP esp = on(StorageESP.class);
        ((BooleanSetting) setting(esp, "Ender Chests")).setValue(false);
        ((BooleanSetting) setting(esp, "Spawner Notify")).setValue(true);
        class_2338 chest = new class_2338(1, 0, -2), trapped = new class_2338(2, 0, -2), ender = new class_2338(3, 0, -2), spawner = new class_2338(4, 0, -2);
        mc.field_1687.addBlockEntity(new class_2595(chest));
        mc.field_1687.addBlockEntity(new class_2646(trapped));
        mc.field_1687.addBlockEntity(new class_2611(ender));
        mc.field_1687.addBlockEntity(new class_2636(spawner, class_1299.ZOMBIE));
        // Two ticks run, yet chat must hold exactly one message, so the spawner is not reported
        // again on the second.
        GameStart.tick();
        GameStart.tick();
        frame();
        assertEquals(Set.of(chest), boxes(0xFF9C5B00));
        assertEquals(Set.of(trapped), boxes(0xFFC85B00));
        assertEquals(Set.of(spawner), boxes(0xFF8A7EA6));
        assertEquals(3, RenderLog.MESHES.size());
        // The expected line includes § formatting codes and the spawner's coordinates 4 0 -2.
        assertEquals(List.of("§7[§bLC§7] §fZombie Spawner detected at §b4 0 -2"), mc.field_1724.chat.stream().map(t -> t.getString()).toList());
    }
}

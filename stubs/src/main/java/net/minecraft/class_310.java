// Stand-in for Minecraft's client/MinecraftClient: the one client, its world, player, screen and connection.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import it.optimizer.client.mixin.MinecraftClientAccessor;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 implements MinecraftClientAccessor {
    private static final class_310 INSTANCE = new class_310();
    public class_638 field_1687; // world
    public final class_315 field_1690 = new class_315(); // options
    public class_1297 field_1692; // targetedEntity
    public final class_329 field_1705 = new class_329(); // inGameHud
    public class_746 field_1724; // player
    public class_437 field_1755; // currentScreen
    public final class_636 field_1761 = new class_636(this); // interactionManager
    public class_239 field_1765; // crosshairTarget
    public final class_327 field_1772 = new class_327(); // textRenderer
    public final class_757 field_1773 = new class_757(); // gameRenderer
    public final class_309 field_1774 = new class_309(); // keyboard
    public int field_1752; // itemUseCooldown
    private final class_1041 window = new class_1041();
    private final class_1060 textureManager = new class_1060();
    private final class_4599 bufferBuilders = new class_4599();
    private final class_320 session = new class_320("Player");
    private class_634 networkHandler;
    private class_642 serverEntry;
    public int fps = 60;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    /** Screens set, in order (null for a close); servers connected to; connections dropped. */
    public final List<class_437> screens = new ArrayList<>();
    public final List<class_639> connections = new ArrayList<>();
    public final List<class_2535> disconnects = new ArrayList<>();

    public static class_310 method_1551() { return INSTANCE; } // getInstance

    public class_1041 method_22683() { return window; } // getWindow
    public class_1060 method_1531() { return textureManager; } // getTextureManager
    public class_4599 method_22940() { return bufferBuilders; } // getBufferBuilders
    public class_320 method_1548() { return session; } // getSession
    public class_634 method_1562() { return networkHandler; } // getNetworkHandler
    public class_642 method_1558() { return serverEntry; } // getCurrentServerEntry
    public int method_47599() { return fps; } // getCurrentFps

    /** Runs the task on the client thread, at the next tick. */
    public void execute(Runnable task) {
        // Always queued here; the game runs the task at once when called on the client thread.
        tasks.add(task);
    }

    public void method_1507(class_437 screen) { // setScreen
        if (field_1755 != null && field_1755 != screen) field_1755.method_25432();
        // A null screen stays null here; the game opens the title screen without a world, or the
        // death screen for a dead player.
        field_1755 = screen;
        screens.add(screen);
        if (screen != null) screen.init(this, window.method_4486(), window.method_4502());
    }

    public void method_29970(class_437 screen) { method_1507(screen); } // setScreenAndRender

    // MinecraftClientAccessor's members, as the woven mixin adds them.
    public void invokeDoItemUse() { method_1583(); }
    public int getItemUseCooldown() { return field_1752; }
    public void setItemUseCooldown(int cooldown) { field_1752 = cooldown; }

    /** Joins a server: a new connection, an empty world and the local player at the origin. */
    public void connect(class_639 address, class_642 info) {
        connections.add(address);
        serverEntry = info;
        networkHandler = new class_634(new class_2535());
        field_1687 = new class_638();
        field_1724 = new class_746(field_1687, new GameProfile(UUID.nameUUIDFromBytes(session.method_1676().getBytes()), session.method_1676()), networkHandler);
        field_1687.addEntity(field_1724);
        field_1765 = null;
        field_1692 = null;
        if (field_1755 instanceof class_412) method_1507(null);
    }

    /** The connection dropped: world, player and handler are gone; the server entry stays. */
    public void onDisconnected(class_2535 connection) {
        disconnects.add(connection);
        networkHandler = null;
        field_1687 = null;
        field_1724 = null;
        field_1765 = null;
        field_1692 = null;
    }

    /** One client tick: entities keep their last position and count their age. */
    public void method_1574() { // tick
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
        if (field_1687 != null) for (class_1297 e : field_1687.method_18112()) e.tick();
        if (field_1724 != null) field_1724.method_6119();
        if (field_1752 > 0) field_1752--;
    }

    /** Right click: the item is used on the block under the crosshair, else on its own. */
    public void method_1583() { // doItemUse
        if (field_1724 == null) return;
        field_1752 = 4;
        for (class_1268 hand : class_1268.values()) {
            // Entity targets are not tried here; the game interacts with a targeted entity first.
            if (field_1765 instanceof class_3965 hit && hit.method_17783() == class_239.class_240.field_1332) {
                if (field_1761.method_2896(field_1724, hand, hit).method_23665()) {
                    field_1724.method_6104(hand);
                    return;
                }
            }
            if (field_1761.method_2919(field_1724, hand).method_23665()) return;
        }
    }
}

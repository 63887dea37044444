// Stand-in for the host (Minecraft with Fabric Loader): loads the mod as the loader would and plays the game's part.
// Mixins aren't woven here, so each step posts what the game's hooks post.
package stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.events.KeyEvent;
import it.optimizer.client.event.events.Render2DEvent;
import it.optimizer.client.event.events.Render3DEvent;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.modules.client.Settings;
import it.optimizer.client.utils.font.Fonts;
import it.optimizer.client.utils.font.GlyphPageFontRenderer;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.RenderLog;
import net.minecraft.class_1299;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_5498;
import net.minecraft.class_639;
import net.minecraft.class_7923;
import net.minecraft.class_642;
import net.minecraft.class_9779;
import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;

public final class GameStart {
    private GameStart() {}

    /** Creates the client entry point that fabric.mod.json names and initializes it, as Fabric Loader does. */
    public static LarpClientClient start() throws Exception {
        JsonObject mod;
        try (var in = GameStart.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // Only the first client entrypoint is created; Fabric Loader runs every one listed.
        String entry = mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
        ClientModInitializer init = (ClientModInitializer) Class.forName(entry).getDeclaredConstructor().newInstance();
        class_7923.bootstrap();
        class_310 mc = class_310.method_1551();
        mc.method_1507(null);
        GLFW.releaseAll();
        RenderLog.clear();
        mc.field_1761.actions.clear();
        mc.screens.clear();
        mc.connections.clear();
        mc.disconnects.clear();
        init.onInitializeClient();
        // A small world: a joined server, the player on a stone floor at the origin.
        mc.connect(class_639.method_2950("localhost"), new class_642("localhost"));
        for (int x = -8; x < 8; x++)
            for (int z = -8; z < 8; z++) {
                mc.field_1687.loadChunk(x >> 4, z >> 4);
                mc.field_1687.method_8501(new class_2338(x, -1, z), class_2246.field_10340.method_9564());
            }
        return (LarpClientClient) init;
    }

    /** One client tick: what the tick hook posts, then the game's own tick. */
    public static void tick() {
        LarpClientClient.INSTANCE.getEventBus().post(new TickEvent());
        class_310.method_1551().method_1574();
    }

    /** One frame: the world pass (Render3DEvent) and the HUD pass (Render2DEvent) on a fresh draw context. */
    public static void frame(float tickDelta) {
        class_310 mc = class_310.method_1551();
        // As the game renderer does each frame: the camera follows the player, moved back in third person.
        if (mc.field_1724 != null) mc.field_1773.method_19418().method_19321(mc.field_1687, mc.field_1724, !mc.field_1690.method_31044().method_31034(), mc.field_1690.method_31044() == class_5498.field_26666, tickDelta);
        LarpClientClient.INSTANCE.getEventBus().post(new Render3DEvent(new class_4587(), new Matrix4f(), tickDelta));
        class_332 ctx = new class_332();
        LarpClientClient.INSTANCE.getEventBus().post(new Render2DEvent(ctx, new class_9779.class_9780(tickDelta).method_60637(true)));
        if (mc.field_1755 != null) mc.field_1755.method_25394(ctx, 0, 0, tickDelta);
    }

    /** A key press and release: the keyboard hook's KeyEvent, then the game's handling unless cancelled. */
    public static void pressKey(int key) {
        class_310 mc = class_310.method_1551();
        long window = mc.method_22683().method_4490();
        for (int action : new int[]{GLFW.GLFW_PRESS, GLFW.GLFW_RELEASE}) {
            KeyEvent event = new KeyEvent(key, window, action);
            LarpClientClient.INSTANCE.getEventBus().post(event);
            if (!event.isCancelled()) mc.field_1774.method_1466(window, key, 0, action, 0);
        }
    }

    /** The strings the glyph font drew, one per drawString call, read back from each quad's glyph coordinates. */
    public static List<String> glyphTexts() throws ReflectiveOperationException {
        List<String> out = new ArrayList<>();
        for (RenderLog.Mesh mesh : new ArrayList<>(RenderLog.MESHES)) {
            for (GlyphPageFontRenderer font : new GlyphPageFontRenderer[]{Fonts.FONT, Fonts.TITLE}) {
                if (mesh.texture() == null || !mesh.texture().equals(field(font, "texture"))) continue;
                int[] gx = (int[]) field(font, "glyphX"), gy = (int[]) field(font, "glyphY");
                int w = ((java.awt.image.BufferedImage) field(font, "page")).getWidth(), h = ((java.awt.image.BufferedImage) field(font, "page")).getHeight();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mesh.vertices().size(); i += 4) {
                    RenderLog.Vertex v = mesh.vertices().get(i);
                    for (int c = 32; c < gx.length; c++)
                        if (Math.round(v.u() * w) == gx[c] && Math.round(v.v() * h) == gy[c]) {
                            sb.append((char) c);
                            break;
                        }
                }
                out.add(sb.toString());
            }
        }
        return out;
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    public static void main(String[] args) throws Exception {
        LarpClientClient client = start();
        class_310 mc = class_310.method_1551();
        System.out.println("Modules registered: " + client.getModuleManager().getModules().size());
        client.getModuleManager().getModuleByClass(it.optimizer.client.module.modules.render.HUD.class).setEnabled(true);
        for (int i = 0; i < 5; i++) tick();
        frame(1);
        Module settings = client.getModuleManager().getModuleByClass(Settings.class);
        pressKey(settings.getKeybind());
        frame(1);
        System.out.println("Open screen: " + (mc.field_1755 == null ? "none" : mc.field_1755.getClass().getSimpleName()));
        mc.field_1724.chat.forEach(line -> System.out.println("Chat: " + line.getString()));
        System.out.println("HUD drew: " + RenderLog.strings() + " " + glyphTexts());
        System.exit(0);
    }
}

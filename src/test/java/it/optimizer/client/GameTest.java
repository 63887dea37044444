package it.optimizer.client;

import it.optimizer.client.utils.font.Fonts;
import it.optimizer.client.utils.font.GlyphPageFontRenderer;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.RenderLog;
import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeEach;
import stub.GameStart;

/** Starts the client through its entry point in a fresh stand-in world before each test; profiles go to a temporary folder. */
abstract class GameTest {
    protected class_310 mc;

    @BeforeEach
    void startClient() throws Exception {
        System.setProperty("fabric.configDir", Files.createTempDirectory("lc-config").toString());
        GameStart.start();
        mc = class_310.method_1551();
    }

    /** The strings the glyph font drew, one per drawString call, read back from each quad's glyph coordinates. */
    protected static List<String> glyphTexts() throws ReflectiveOperationException {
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
}

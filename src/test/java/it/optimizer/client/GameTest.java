package it.optimizer.client;

import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.Setting;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.class_310;
import net.minecraft.class_636;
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

    /** Turns the client's module of this class on and gives it back. */
    protected static <T extends Module> T on(Class<T> type) {
        T m = LarpClientClient.INSTANCE.getModuleManager().getModuleByClass(type);
        m.setEnabled(true);
        return m;
    }

    /** The module's setting of this name. */
    @SuppressWarnings("unchecked")
    protected static <T extends Setting> T setting(Module m, String name) {
        return (T) m.getSettings().stream().filter(s -> s.getName().equals(name)).findFirst().orElseThrow();
    }

    /** The interaction manager's recorded actions of one kind ("attack", "useItem", "click", ...), in order. */
    protected List<class_636.Action> actions(String kind) {
        return mc.field_1761.actions.stream().filter(a -> a.kind().equals(kind)).toList();
    }

    protected static List<String> glyphTexts() throws ReflectiveOperationException {
        return GameStart.glyphTexts();
    }
}

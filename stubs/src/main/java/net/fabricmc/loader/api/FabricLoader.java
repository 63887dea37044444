// Stand-in for Fabric Loader's FabricLoader: the config directory lies under the working directory's run/ folder.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Paths.get(System.getProperty("fabric.configDir", "run/config")).toAbsolutePath();
    }
}

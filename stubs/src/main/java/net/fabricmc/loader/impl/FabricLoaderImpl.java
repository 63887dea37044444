// Stand-in for Fabric Loader's FabricLoaderImpl: the config directory lies under the working directory's run/ folder.
package net.fabricmc.loader.impl;

import java.nio.file.Path;
import java.nio.file.Paths;
import net.fabricmc.loader.api.FabricLoader;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    private FabricLoaderImpl() {}

    @Override
    public Path getConfigDir() {
        // Fabric derives this from the game directory; here the fabric.configDir property or
        // run/config decides.
        return Paths.get(System.getProperty("fabric.configDir", "run/config")).toAbsolutePath();
    }
}

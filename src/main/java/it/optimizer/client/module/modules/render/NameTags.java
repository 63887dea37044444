package it.optimizer.client.module.modules.render;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.StringSetting;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class NameTags extends Module {

    private final StringSetting fakeName = new StringSetting("Fake Name", "Player");

    // Maps player UUID -> assigned number
    private static final Map<UUID, Integer> idMap = new LinkedHashMap<>();
    private static int nextId = 1;

    public static NameTags INSTANCE;

    public NameTags() {
        super("Name Tags", "Replaces player nametags with a custom name + unique number", -1, Category.RENDER);
        addSettings(fakeName);
        INSTANCE = this;
    }

    @Override
    public void onEnable() {
        idMap.clear();
        nextId = 1;
    }

    @Override
    public void onDisable() {
        idMap.clear();
        nextId = 1;
    }

    /**
     * Returns the replacement display name for a given player.
     * Assigns a unique incrementing number per player.
     */
    public String getReplacementName(UUID uuid, String originalName) {
        // Never replace the local player's own name
        if (mc.field_1724 != null && mc.field_1724.method_5667().equals(uuid)) {
            return originalName;
        }
        // The counter advances only for unseen UUIDs: A gets 1, B gets 2, and A again keeps 1,
        // giving "Player-1" with the default name.
        int num = idMap.computeIfAbsent(uuid, u -> nextId++);
        return fakeName.getValue() + "-" + num;
    }

    public static boolean isActive() {
        return INSTANCE != null && INSTANCE.isEnabled();
    }
}

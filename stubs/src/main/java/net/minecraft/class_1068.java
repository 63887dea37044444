// Stand-in for Minecraft's client/util/DefaultSkinHelper: a default skin picked from the UUID.
package net.minecraft;

import java.util.UUID;

public class class_1068 {
    private static final String[] SKINS = {"steve", "alex"};

    public static class_8685 method_4648(UUID id) { // getSkinTextures
        // The game picks among more default skins than these two.
        return new class_8685(class_2960.method_60655("minecraft", "textures/entity/player/" + SKINS[Math.floorMod(id.hashCode(), SKINS.length)] + ".png"));
    }
}

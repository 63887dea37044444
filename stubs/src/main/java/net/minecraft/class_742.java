// Stand-in for Minecraft's client/network/AbstractClientPlayerEntity: a player as the client sees it.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_742 extends class_1657 {
    public class_742(class_638 world, GameProfile profile) {
        super(world, profile);
    }

    public class_8685 method_52814() { // getSkinTextures: the listed player's skin, else the default one
        class_634 handler = class_310.method_1551().method_1562();
        class_640 entry = handler == null ? null : handler.method_2871(uuid);
        return entry == null ? class_1068.method_4648(uuid) : entry.method_52810();
    }
}

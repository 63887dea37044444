// Stand-in for Minecraft's client/network/PlayerListEntry: a listed player's latency and skin.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_640 {
    private final GameProfile profile;
    public int latency;

    public class_640(GameProfile profile, int latency) {
        this.profile = profile;
        this.latency = latency;
    }

    public int method_2959() { return latency; } // getLatency
    public class_8685 method_52810() { return class_1068.method_4648(profile.getId()); } // getSkinTextures
}

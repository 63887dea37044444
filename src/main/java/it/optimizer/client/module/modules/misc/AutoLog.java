/*
 * Each tick, checks players in the world and disconnects on the first one that is not skipped.
 * Skipped are the local player, players for whom method_7337 or method_7325 is true, players
 * farther than Distance and names in the whitelist. The disconnect reason names that player, then
 * the module toggles itself and the loop stops.
 */
package it.optimizer.client.module.modules.misc;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.TickEvent;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.module.setting.PlayerListSetting;

import java.util.ArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public final class AutoLog extends Module {
    /**
     * Compared inclusively with method_5739, so a player exactly 50 away at the default still
     * triggers.
     */
    private final NumberSetting distance = new NumberSetting("Distance", 10, 150, 50, 1);
    private final PlayerListSetting whitelist = new PlayerListSetting("Whitelist", new ArrayList<>());

    public AutoLog() {
        super("Auto Log", "Disconnects automatically when a non-whitelisted player is nearby.", -1, Category.MISC);
        this.addSettings(distance, whitelist);
    }

    @EventListener
    public void onTick(TickEvent event) {
        if (mc.field_1687 == null || mc.field_1724 == null) return;

        double distThreshold = this.distance.getValue();
        for (class_1657 player : mc.field_1687.method_18456()) {
            if (player == mc.field_1724) continue; // Skip the local player
            if (player.method_7337() || player.method_7325()) continue; // Skip creative and spectator mode players
            // The negated <= also skips a NaN distance, since every comparison with NaN is false.
            if (!(mc.field_1724.method_5739(player) <= distThreshold)) continue; // Skip players outside of detection range

            String name = player.method_5477().getString();
            // Matched against the method_5477 display string, so the whitelist must hold names
            // exactly as shown.
            if (whitelist.contains(name)) continue;

            // Without a connection the player is skipped instead of ending the loop, so nothing
            // happens this tick.
            if (mc.method_1562() == null || mc.method_1562().method_48296() == null)
                continue;

            // Disconnect the player from the server with a message indicating why
            mc.method_1562().method_48296().method_10747(
                    class_2561.method_43470("[Auto log] Player " + name + " was detect nearby! The module has been turned off.")
            );
            // Toggling after the disconnect keeps the module from firing again on the next server;
            // break stops after one player.
            this.toggle();
            break;
        }
    }
}

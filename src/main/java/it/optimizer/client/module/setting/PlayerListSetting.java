package it.optimizer.client.module.setting;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A list of player names, matched exactly.
 */
@Environment(EnvType.CLIENT)
public class PlayerListSetting extends Setting {
    private final List<String> players;

    public PlayerListSetting(CharSequence name, List<String> defaultPlayers) {
        super(name);
        this.players = new ArrayList<>(defaultPlayers);
    }

    public List<String> getPlayers() {
        return this.players;
    }

    public void addPlayer(String player) {
        if (!this.players.contains(player)) {
            this.players.add(player);
        }
    }

    public boolean contains(String player) {
        return this.players.contains(player);
    }

    public void clear() {
        this.players.clear();
    }
}

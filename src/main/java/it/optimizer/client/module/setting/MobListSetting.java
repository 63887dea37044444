/*
 * Applies the same pattern to class_1299 entries: a working list with duplicate rejection in
 * addMob, plus a separate starting list that resetValue uses.
 */
package it.optimizer.client.module.setting;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1299;

@Environment(EnvType.CLIENT)
public class MobListSetting extends Setting {
    private final List<class_1299<?>> mobs;
    private final List<class_1299<?>> defaultMobs;

    public MobListSetting(CharSequence name, List<class_1299<?>> defaultMobs) {
        super(name);
        // Taking two copies keeps the caller's list and the default list independent of later
        // edits to mobs.
        this.mobs = new ArrayList<>(defaultMobs);
        this.defaultMobs = new ArrayList<>(defaultMobs);
    }

    public List<class_1299<?>> getMobs() {
        return this.mobs;
    }

    public void addMob(class_1299<?> mob) {
        if (!this.mobs.contains(mob)) {
            this.mobs.add(mob);
        }
    }

    /**
     * List.remove drops only the first equal entry, but addMob keeps at most one of each anyway.
     */
    public void removeMob(class_1299<?> mob) {
        this.mobs.remove(mob);
    }

    public boolean contains(class_1299<?> mob) {
        return this.mobs.contains(mob);
    }

    /**
     * Clears and refills the same list object, so references from getMobs remain valid.
     */
    public void resetValue() {
        this.mobs.clear();
        this.mobs.addAll(this.defaultMobs);
    }
}

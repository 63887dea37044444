/*
 * Keeps an editable list of class_2248 entries next to an unchanging copy of the starting list.
 * addBlock skips entries already present, and resetValue restores the starting contents.
 */
package it.optimizer.client.module.setting;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2248;

@Environment(EnvType.CLIENT)
public class BlockListSetting extends Setting {
    private final List<class_2248> blocks;
    private final List<class_2248> defaultBlocks;

    public BlockListSetting(CharSequence name, List<class_2248> defaultBlocks) {
        super(name);
        // Both lists are fresh copies, so later edits to the caller's list, or to blocks, never
        // reach defaultBlocks.
        this.blocks = new ArrayList<>(defaultBlocks);
        this.defaultBlocks = new ArrayList<>(defaultBlocks);
    }

    /**
     * Returns the live list, so changes made through it bypass the duplicate check in addBlock.
     */
    public List<class_2248> getBlocks() {
        return this.blocks;
    }

    public void addBlock(class_2248 block) {
        if (!this.blocks.contains(block)) {
            this.blocks.add(block);
        }
    }

    public void removeBlock(class_2248 block) {
        this.blocks.remove(block);
    }

    public boolean contains(class_2248 block) {
        return this.blocks.contains(block);
    }

    /**
     * Refills in place rather than swapping lists, so references obtained from getBlocks stay
     * current.
     */
    public void resetValue() {
        this.blocks.clear();
        this.blocks.addAll(this.defaultBlocks);
    }
}

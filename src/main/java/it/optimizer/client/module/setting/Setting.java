/*
 * Serves as the base for every setting type: a name, a public description field and a visibility
 * flag that starts true. setVisible and setDescription return the receiver for chaining.
 */
package it.optimizer.client.module.setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public abstract class Setting {
    private CharSequence name;
    public CharSequence description;
    private boolean visible = true;

    public Setting(CharSequence name) {
        this.name = name;
    }

    public boolean isVisible() {
        return this.visible;
    }

    /**
     * The cast is unchecked. T is whatever type the call site expects, and a mismatch fails with
     * ClassCastException at the call site, not here.
     */
    public <T extends Setting> T setVisible(boolean visible) {
        this.visible = visible;
        return (T) this;
    }

    public void setName(CharSequence name) {
        this.name = name;
    }

    /**
     * Converts the stored CharSequence on each call, so a null name throws here.
     */
    public String getName() {
        return this.name.toString();
    }

    public CharSequence getDescription() {
        return this.description;
    }

    public Setting setDescription(CharSequence description) {
        this.description = description;
        return this;
    }
}

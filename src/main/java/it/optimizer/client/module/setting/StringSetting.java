/*
 * Holds a String in a public field that callers may write directly or through setValue. Unlike the
 * other settings, it keeps no default.
 */
package it.optimizer.client.module.setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class StringSetting extends Setting {
    public String value;

    public StringSetting(CharSequence name, String value) {
        super(name);
        this.value = value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Overridden only to return StringSetting for chaining.
     */
    @Override
    public StringSetting setDescription(CharSequence description) {
        super.setDescription(description);
        return this;
    }
}

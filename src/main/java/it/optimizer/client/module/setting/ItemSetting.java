/*
 * Holds one class_1792 value and the value given at construction, which resetValue copies back.
 * Neither the constructor nor setItem checks for null, so a null default makes getItem return null
 * after a reset.
 */
package it.optimizer.client.module.setting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;

@Environment(EnvType.CLIENT)
public class ItemSetting extends Setting {
    private class_1792 value;
    private final class_1792 defaultValue;

    public ItemSetting(CharSequence name, class_1792 value) {
        super(name);
        this.value = value;
        this.defaultValue = value;
    }

    public class_1792 getItem() {
        return this.value;
    }

    public void setItem(class_1792 item) {
        this.value = item;
    }

    public class_1792 getDefaultValue() {
        return this.defaultValue;
    }

    public void resetValue() {
        this.value = this.defaultValue;
    }
}

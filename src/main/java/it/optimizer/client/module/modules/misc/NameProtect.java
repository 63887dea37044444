package it.optimizer.client.module.modules.misc;

import it.optimizer.client.module.Category;
import it.optimizer.client.module.setting.StringSetting;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class NameProtect extends it.optimizer.client.module.Module {

    private final StringSetting fakeName = new StringSetting("Fake Name", "Player");

    public NameProtect() {
        super("Name Protect", "Spoof your display name client-side",
                -1, Category.MISC);
        addSettings(fakeName);
    }

    /**
     * Current value of the Fake Name setting, "Player" until the user changes it.
     */
    public String getFakeName() {
        return fakeName.getValue();
    }
}

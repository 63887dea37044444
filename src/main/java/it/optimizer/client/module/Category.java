package it.optimizer.client.module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public enum Category {
    COMBAT("Combat"), MISC("Misc"), RENDER("Render"), DONUT("Donut"), RIG("Rig"), CLIENT("Client");

    public final String name;

    Category(String name) {
        this.name = name;
    }
}

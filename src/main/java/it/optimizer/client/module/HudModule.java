package it.optimizer.client.module;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public interface HudModule {
    int getX();
    int getY();
    int getWidth();
    int getHeight();

    void setPos(int x, int y);

    void updateSize(int w, int h);

    void renderDummy(class_332 context);
}

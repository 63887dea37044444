package it.optimizer.client.module.modules.misc;

import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.Render2DEvent;
import it.optimizer.client.gui.screen.EditHudScreen;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.HudModule;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.ButtonSetting;
import it.optimizer.client.module.setting.NumberSetting;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_332;
import net.minecraft.class_3620;
import net.minecraft.class_638;

/**
 * A map of the loaded columns within Radius blocks, north up: each column is one map pixel in its
 * top block's map colour, scaled to Size on screen; you are the white dot in the middle.
 */
@Environment(EnvType.CLIENT)
public final class RegionMap extends Module implements HudModule {
    private final NumberSetting x = new NumberSetting("X", 0, 2000, 10, 1).setVisible(false);
    private final NumberSetting y = new NumberSetting("Y", 0, 2000, 10, 1).setVisible(false);
    /**
     * Size is the map's on-screen width and height in pixels.
     */
    private final NumberSetting size = new NumberSetting("Size", 10, 500, 65, 1).setVisible(false);
    /**
     * Radius 32 gives 65 by 65 columns. Every frame reads each column from the top down, so cost
     * grows with the square of Radius.
     */
    private final NumberSetting radius = new NumberSetting("Radius", 8, 64, 32, 1);
    private final ButtonSetting changePositions = new ButtonSetting("Change Position/Size", () -> mc.method_1507(new EditHudScreen()));

    public RegionMap() {
        super("Region Map", "Shows a map of the surrounding region.", -1, Category.MISC);
        addSettings(changePositions, x, y, size, radius);
    }

    @EventListener
    public void onRender2D(Render2DEvent e) {
        if (mc.field_1724 == null) return;
        class_332 ctx = e.context;
        class_638 world = mc.field_1687;
        int r = radius.getIntValue();
        // Fits 2r+1 columns into Size: defaults 65 over 65 give scale 1, and Radius 8 gives about
        // 3.8.
        float scale = size.getFloatValue() / (r * 2 + 1);
        class_2338 center = mc.field_1724.method_24515();
        int top = world.method_31607() + world.method_31605() - 1;
        ctx.method_51448().method_22903();
        ctx.method_51448().method_22904(x.getIntValue(), y.getIntValue(), 0);
        ctx.method_51448().method_22905(scale, scale, 1);
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                int bx = center.method_10263() + dx, bz = center.method_10260() + dz;
                // Columns in unloaded chunks stay undrawn.
                if (!world.method_8393(bx >> 4, bz >> 4)) continue;
                // The top block is the highest one that shows on a map
                for (int by = top; by >= world.method_31607(); by--) {
                    class_2338 pos = new class_2338(bx, by, bz);
                    class_3620 color = world.method_8320(pos).method_26205(world, pos);
                    if (color == class_3620.field_16008) continue;
                    // Offset by r so the player's column lands at (r, r); z grows downward,
                    // putting north up. Alpha is forced opaque.
                    ctx.method_25294(dx + r, dz + r, dx + r + 1, dz + r + 1, 0xFF000000 | color.field_16011);
                    break;
                }
            }
        }
        // Drawn last so the dot sits over the player's column.
        ctx.method_25294(r, r, r + 1, r + 1, Color.WHITE.getRGB());
        ctx.method_51448().method_22909();
    }

    @Override
    public int getX() { return x.getIntValue(); }

    @Override
    public int getY() { return y.getIntValue(); }

    @Override
    public int getWidth() { return size.getIntValue(); }

    @Override
    public int getHeight() { return size.getIntValue(); }

    @Override
    public void setPos(int nx, int ny) { x.setValue(nx); y.setValue(ny); }

    @Override
    public void updateSize(int newWidth, int newHeight) {
        // Only the width is kept, so the map stays square.
        size.setValue(newWidth);
    }

    @Override
    public void renderDummy(class_332 context) {
        // Placeholder box shown in the edit screen instead of the map.
        context.method_25294(getX(), getY(), getX() + getWidth(), getY() + getHeight(), new Color(15, 15, 15, 180).getRGB());
    }
}

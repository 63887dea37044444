/*
 * Draws a HUD panel listing every other module whose keybind is zero or above, with a header row
 * and one row per module; enabled modules get a tinted bar and an accent strip. getBoundModules
 * rebuilds that list on each call. onRender2D, getWidth, getHeight and updateSize all measure it
 * with the same buildLabel widths, so the sizes they report follow what is drawn. Position and
 * scale live in hidden settings that setPos and updateSize write, and the Change Position/Size
 * button opens EditHudScreen. renderDummy draws a fixed placeholder when nothing is bound and
 * otherwise reuses onRender2D.
 */
package it.optimizer.client.module.modules.render;

import it.optimizer.client.LarpClientClient;
import it.optimizer.client.event.EventListener;
import it.optimizer.client.event.events.Render2DEvent;
import it.optimizer.client.gui.screen.EditHudScreen;
import it.optimizer.client.module.Category;
import it.optimizer.client.module.HudModule;
import it.optimizer.client.module.Module;
import it.optimizer.client.module.setting.BooleanSetting;
import it.optimizer.client.module.setting.ButtonSetting;
import it.optimizer.client.module.setting.NumberSetting;
import it.optimizer.client.utils.FontRenderer;
import it.optimizer.client.utils.RenderUtils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_332;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public final class KeybindList extends Module implements HudModule {

    /**
     * Hidden from the settings list. X and Y hold the unscaled top-left corner, and Size is the
     * scale applied around that corner.
     */
    private final NumberSetting xPos = (NumberSetting) new NumberSetting("X", 0, 900, 10,  1).setVisible(false);
    private final NumberSetting yPos = (NumberSetting) new NumberSetting("Y", 0, 600, 200, 1).setVisible(false);
    private final NumberSetting size = (NumberSetting) new NumberSetting("Size", 0.5, 2.0, 1.0, 0.05).setVisible(false);

    private final NumberSetting opacity   = new NumberSetting("Opacity",  0.0, 1.0, 0.75, 0.05);
    private final NumberSetting cornerRad = new NumberSetting("Corner Radius",    0.0, 10.0, 5.0,  0.5);

    private final BooleanSetting showInactive  = new BooleanSetting("Show Inactive", true);
    private final BooleanSetting showKeyName = new BooleanSetting("Show Key Name", true);
    
    private final ButtonSetting changePositions = new ButtonSetting("Change Position/Size", () -> {
        mc.method_1507(new EditHudScreen());
    });

    /**
     * COL_ACTIVE and COL_ACCENT hold the same values; the dim accent, with alpha 80, is used only
     * for the header divider.
     */
    private static final Color COL_ACTIVE   = new Color( 80, 220, 100, 255);
    private static final Color COL_INACTIVE = new Color(160, 160, 160, 140);
    private static final Color COL_ACCENT   = new Color( 80, 220, 100, 255);
    private static final Color COL_ACCENT_DIM = new Color( 80, 220, 100,  80);

    public KeybindList() {
        super("Keybind List", "Displays bound modules and highlights active ones", -1, Category.RENDER);
        addSettings(changePositions, xPos, yPos, size, opacity, cornerRad, showInactive, showKeyName);
    }

    @EventListener
    public void onRender2D(Render2DEvent e) {
        if (LarpClientClient.INSTANCE == null) return;
        class_332 ctx = e.context;

        List<Module> bound = getBoundModules();
        // With nothing bound, the live HUD draws nothing; only renderDummy shows a placeholder.
        if (bound.isEmpty()) return;

        int x          = xPos.getIntValue();
        int y          = yPos.getIntValue();
        int pad        = 5;
        int rowH       = 20;
        float cr       = (float) cornerRad.getValue();

        float scale    = size.getFloatValue();

        // Translating to (x, y), scaling, then translating back makes the scale pivot on the
        // panel's top-left corner, so the code below can keep using unscaled coordinates.
        ctx.method_51448().method_22903();
        ctx.method_51448().method_46416(x, y, 0);
        ctx.method_51448().method_22905(scale, scale, 1.0f);
        ctx.method_51448().method_46416(-x, -y, 0);

        // The panel width is the widest of the header plus 10 and each label plus 14; the same
        // formula is repeated in getWidth and updateSize.
        int maxW = FontRenderer.getWidth("Keybinds") + pad * 2;
        for (Module m : bound) {
            String label = buildLabel(m);
            int w = FontRenderer.getWidth(label) + pad * 2 + 4;
            if (w > maxW) maxW = w;
        }

        // One header row, one row per module, and bottom padding; three modules give 20 + 60 + 5 =
        // 85.
        int totalH = rowH + bound.size() * rowH + pad;

        // An opacity of 0.75 gives a background alpha of 191.
        Color bg = new Color(12, 18, 12, (int)(opacity.getFloatValue() * 255));
        RenderUtils.renderRoundedQuad(ctx.method_51448(), bg, x, y, x + maxW, y + totalH, cr, 16);

        FontRenderer.drawString("Keybinds", ctx, x + pad, y + 4, COL_ACTIVE.getRGB());

        // A one-pixel divider along the bottom edge of the header row.
        ctx.method_25294(x + pad, y + rowH - 1, x + maxW - pad, y + rowH, COL_ACCENT_DIM.getRGB());

        int rowY = y + rowH + 2;
        for (Module m : bound) {
            boolean active = m.isEnabled();
            Color textCol  = active ? COL_ACTIVE : COL_INACTIVE;
            String label   = buildLabel(m);

            if (active) {
                Color bar = new Color(80, 220, 100, 30);
                // The tinted bar spans the row inside a 2-pixel margin, and the 2-pixel accent
                // strip marks its left edge.
                RenderUtils.renderRoundedQuad(ctx.method_51448(), bar, x + 2, rowY - 1, x + maxW - 2, rowY + rowH - 3, cr * 0.5f, 8);
                ctx.method_25294(x + 2, rowY - 1, x + 4, rowY + rowH - 3, COL_ACCENT.getRGB());
            }

            FontRenderer.drawString(label, ctx, x + pad + 2, rowY + 2, textCol.getRGB());
            rowY += rowH;
        }

        ctx.method_51448().method_22909();
    }

    private String buildLabel(Module m) {
        String name = m.getName();
        // With Show Key Name on, labels read "Name  [KEY]"; otherwise they show only the module
        // name.
        if (!showKeyName.getValue()) return name;
        String key = getKeyName(m.getKeybind());
        return name + "  [" + key + "]";
    }

    private static String getKeyName(int code) {
        // Codes 0 to 2 are mapped to M1 to M3 before any key lookup, so they never reach
        // class_3675.
        if (code < 0)  return "?";
        if (code == 0) return "M1";
        if (code == 1) return "M2";
        if (code == 2) return "M3";
        try {
            class_3675.class_306 key = class_3675.class_307.field_1668.method_1447(code);
            String n = key.method_27445().getString();
            // Names longer than six characters are cut to their first six, and all names are
            // upper-cased.
            return n.length() > 6 ? n.substring(0, 6).toUpperCase() : n.toUpperCase();
        } catch (Exception ignored) {
            // If the lookup throws, the raw code is shown with a leading #.
            return "#" + code;
        }
    }

    @Override public int getX() { return xPos.getIntValue(); }
    @Override public int getY() { return yPos.getIntValue(); }

    @Override
    public int getWidth() {
        List<Module> bound = getBoundModules();
        // With no bound modules the placeholder is 100 wide and 40 high, scaled.
        if (bound.isEmpty()) return (int)(100 * size.getFloatValue());
        int pad  = 5;
        int maxW = FontRenderer.getWidth("Keybinds") + pad * 2;
        for (Module m : bound) {
            String label = buildLabel(m);
            int w = FontRenderer.getWidth(label) + pad * 2 + 4;
            if (w > maxW) maxW = w;
        }
        // The width is truncated by the int cast; a base of 120 at scale 1.5 gives 180.
        return (int)(maxW * size.getFloatValue());
    }

    @Override
    public int getHeight() {
        List<Module> bound = getBoundModules();
        // Three modules at scale 0.5 give (20 + 60 + 5) × 0.5 = 42.
        if (bound.isEmpty()) return (int)(40 * size.getFloatValue());
        int pad  = 5;
        int rowH = 20;
        int totalH = rowH + bound.size() * rowH + pad;
        return (int)(totalH * size.getFloatValue());
    }

    /**
     * Stores the unscaled top-left corner that onRender2D scales around.
     */
    @Override public void setPos(int x, int y) { xPos.setValue(x); yPos.setValue(y); }

    /**
     * Only the width drives the scale; newHeight is ignored, so the height follows from the row
     * count. baseWidth is at least 10, so the division cannot be by zero; a base of 100 and a new
     * width of 150 give a Size of 1.5.
     */
    @Override
    public void updateSize(int newWidth, int newHeight) {
        List<Module> bound = getBoundModules();
        int baseWidth;
        if (bound.isEmpty()) {
            baseWidth = 100;
        } else {
            int pad  = 5;
            baseWidth = FontRenderer.getWidth("Keybinds") + pad * 2;
            for (Module m : bound) {
                String label = buildLabel(m);
                int w = FontRenderer.getWidth(label) + pad * 2 + 4;
                if (w > baseWidth) baseWidth = w;
            }
        }
        size.setValue((float) newWidth / baseWidth);
    }

    @Override
    public void renderDummy(class_332 context) {
        List<Module> bound = getBoundModules();
        // This 100 × 40 placeholder matches the sizes getWidth and getHeight report for an empty
        // list, and its divider sits where the header divider would be.
        if (bound.isEmpty()) {
            int x   = getX();
            int y   = getY();
            int maxW = 100;
            int totalH = 40;
            float scale = size.getFloatValue();
            
            context.method_51448().method_22903();
            context.method_51448().method_46416(x, y, 0);
            context.method_51448().method_22905(scale, scale, 1.0f);
            context.method_51448().method_46416(-x, -y, 0);
            
            Color bg = new Color(12, 18, 12, (int)(opacity.getFloatValue() * 255));
            RenderUtils.renderRoundedQuad(context.method_51448(), bg, x, y, x + maxW, y + totalH, (float) cornerRad.getValue(), 16);
            FontRenderer.drawString("Keybinds", context, x + 5, y + 4, COL_ACTIVE.getRGB());
            context.method_25294(x + 5, y + 19, x + maxW - 5, y + 20, COL_ACCENT_DIM.getRGB());
            FontRenderer.drawString("No binds", context, x + 7, y + 22, COL_INACTIVE.getRGB());
            
            context.method_51448().method_22909();
        } else {
            // Reuses the live drawing by building an event directly; the 1.0f argument is passed
            // as is.
            Render2DEvent fakeEvent = new Render2DEvent(context, 1.0f);
            onRender2D(fakeEvent);
        }
    }

    private List<Module> getBoundModules() {
        List<Module> bound = new ArrayList<>();
        // Returns an empty list until the client instance exists, which makes every caller fall
        // back to its empty-list branch.
        if (LarpClientClient.INSTANCE == null) return bound;
        for (Module m : LarpClientClient.INSTANCE.getModuleManager().getModules()) {
            if (m == this) continue;
            // A negative keybind means unbound; the list keeps the module manager's order and
            // skips this module itself.
            if (m.getKeybind() < 0) continue;
            if (!showInactive.getValue() && !m.isEnabled()) continue;
            bound.add(m);
        }
        return bound;
    }
}

/*
 * Holds two shared font renderers, both Segoe UI with every flag false: FONT at size 14 and TITLE
 * at 19. Both stay null until init runs.
 */
package it.optimizer.client.utils.font;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class Fonts
{

    public static GlyphPageFontRenderer FONT;
    public static GlyphPageFontRenderer TITLE;

    public static void init()
    {
        FONT = GlyphPageFontRenderer.init("Segoe UI", 14, false, false, false, false);
        TITLE = GlyphPageFontRenderer.init("Segoe UI", 19, false, false, false, false);
    }

}

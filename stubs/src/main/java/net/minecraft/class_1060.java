// Stand-in for Minecraft's client/texture/TextureManager: registered textures by identifier, and those destroyed.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1060 {
    public final Map<class_2960, class_1044> textures = new LinkedHashMap<>();
    public final List<class_2960> destroyed = new ArrayList<>();

    /** A texture already under the id is closed and replaced. */
    public void method_4616(class_2960 id, class_1044 texture) { // registerTexture
        class_1044 old = textures.put(id, texture);
        if (old != null && old != texture) old.close();
    }

    public void method_4615(class_2960 id) { // destroyTexture
        class_1044 old = textures.remove(id);
        if (old != null) old.close();
        // Recorded even when no texture was under the id, unlike the game.
        destroyed.add(id);
    }

}

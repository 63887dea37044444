// Stand-in for Minecraft's world/gen/HeightContext: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

public class class_5868 {
    public final class_5539 world;

    public class_5868(class_2794 generator, class_5539 world) {
        this.world = world;
    }
}

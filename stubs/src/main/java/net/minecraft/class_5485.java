// Stand-in for Minecraft's world/biome/GenerationSettings: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

import java.util.List;

public record class_5485(List<class_6885<class_6796>> method_30983) { // getFeatures
}

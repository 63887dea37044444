// Stand-in for Minecraft's text/CharacterVisitor: only the members this project calls.
package net.minecraft;

public interface class_5224 {
}

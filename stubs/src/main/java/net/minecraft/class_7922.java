// Stand-in for Minecraft's registry/DefaultedRegistry; register is how the stand-ins fill it, as the game's bootstrap does.
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
    <V extends T> V register(String id, V value);
}

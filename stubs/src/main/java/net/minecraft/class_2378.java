// Stand-in for Minecraft's registry/Registry: entries by identifier, iterable in registration order.
package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
    class_2960 method_10221(T value); // getId
    T method_63535(class_2960 id); // get

    /** How the stand-ins fill a registry, as the game's bootstrap does; every registry here is a class_2348. */
    static <V, T extends V> T method_10226(class_2378<V> registry, String id, T entry) { // register
        return ((class_2348<V>) registry).add(id, entry);
    }
}

// Stand-in for Minecraft's registry/Registry: entries by identifier, iterable in registration order.
package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
    class_2960 method_10221(T value); // getId
    T method_63535(class_2960 id); // get
}

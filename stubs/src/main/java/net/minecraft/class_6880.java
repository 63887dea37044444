// Stand-in for Minecraft's registry/entry/RegistryEntry: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349(); // value

    Optional<class_5321<T>> method_40230(); // getKey

    record class_6883<T>(T comp_349, Optional<class_5321<T>> method_40230) implements class_6880<T> { // Reference
    }
}

// Stand-in for Minecraft's registry/entry/RegistryEntryList: compile-only (world generation; Ore.register() has no caller).
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

public record class_6885<T>(List<class_6880<T>> entries) {
    public Stream<class_6880<T>> method_40239() { return entries.stream(); } // stream
}

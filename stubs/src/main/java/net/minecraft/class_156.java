// Stand-in for Minecraft's util/Util: the operating system's "open" records what it was asked to open.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_156 {
    private static final class_158 OS = new class_158();

    public static class_158 method_668() { return OS; } // getOperatingSystem

    public static class class_158 { // OperatingSystem
        public final List<Object> opened = new ArrayList<>();

        public void method_670(String uri) { opened.add(uri); } // open
        public void method_672(java.io.File file) { opened.add(file); } // open
    }
}

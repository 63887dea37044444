// Stand-in for Minecraft's text/Text: a text's string; every text here is a MutableText.
package net.minecraft;

public interface class_2561 {
    static class_2561 method_30163(String s) { return new class_5250(s); } // of
    static class_5250 method_43470(String s) { return new class_5250(s); } // literal
    static class_5250 method_43473() { return new class_5250(""); } // empty

    String getString();
}

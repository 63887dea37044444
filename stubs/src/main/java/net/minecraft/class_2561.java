// Stand-in for Minecraft's text/Text: a string with a style and appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    protected final String content;
    protected class_2583 style = class_2583.field_24360;
    protected final List<class_2561> siblings = new ArrayList<>();

    protected class_2561(String content) {
        this.content = content;
    }

    public static class_2561 method_30163(String s) { return new class_5250(s); } // of
    public static class_5250 method_43470(String s) { return new class_5250(s); } // literal
    public static class_5250 method_43473() { return new class_5250(""); } // empty

    public String getString() {
        StringBuilder sb = new StringBuilder(content);
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}

// Stand-in for Minecraft's text/MutableText: a string with a style and appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String content;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    public class_5250(String content) {
        this.content = content;
    }

    public class_5250 method_10852(class_2561 t) { siblings.add(t); return this; } // append
    public class_5250 method_10862(class_2583 s) { style = s; return this; } // setStyle

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(content);
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }
}

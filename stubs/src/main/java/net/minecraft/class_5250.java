// Stand-in for Minecraft's text/MutableText.
package net.minecraft;

public class class_5250 extends class_2561 {
    public class_5250(String content) {
        super(content);
    }

    public class_5250 method_10852(class_2561 t) { siblings.add(t); return this; } // append
    public class_5250 method_10862(class_2583 s) { style = s; return this; } // setStyle
}

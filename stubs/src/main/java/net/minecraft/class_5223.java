// Stand-in for Minecraft's text/TextVisitFactory: only the members this project calls.
package net.minecraft;

public class class_5223 {
    public boolean method_27472(String a0, int a1, class_2583 a2, class_5224 a3) { return false; } // visitFormatted
    public boolean method_27473(String a0, int a1, class_2583 a2, class_2583 a3, class_5224 a4) { return false; } // visitFormatted
}

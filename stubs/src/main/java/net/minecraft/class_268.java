// Stand-in for Minecraft's scoreboard/Team: a team's prefix and suffix.
package net.minecraft;

public class class_268 {
    public final String name;
    private class_2561 prefix = class_2561.method_43473(), suffix = class_2561.method_43473();

    public class_268(String name) {
        this.name = name;
    }

    public class_2561 method_1144() { return prefix; } // getPrefix
    public class_2561 method_1136() { return suffix; } // getSuffix
    public void method_1138(class_2561 p) { prefix = p; } // setPrefix
}

// Stand-in for Minecraft's scoreboard/ScoreboardObjective: a named objective and its scores.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_266 {
    public final String name;
    public class_2561 displayName;
    public final Map<String, Integer> scores = new LinkedHashMap<>();

    public class_266(String name, class_2561 displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    public void method_1121(class_2561 name) { displayName = name; } // setDisplayName
}

// Stand-in for Minecraft's scoreboard/ScoreboardObjective: a named objective and its scores.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_266 {
    public final String name;
    public final Map<String, Integer> scores = new LinkedHashMap<>();

    public class_266(String name) {
        this.name = name;
    }

    /**
     * Empty body here, so the name is dropped, unlike the game's objective.
     */
    public void method_1121(class_2561 name) {} // setDisplayName
}

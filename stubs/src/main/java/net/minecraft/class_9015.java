// Stand-in for Minecraft's scoreboard/ScoreHolder: a name scores are kept under.
package net.minecraft;

public interface class_9015 {
    String method_5820(); // getNameForScoreboard

    static class_9015 method_55422(String name) { // fromName
        return () -> name;
    }
}

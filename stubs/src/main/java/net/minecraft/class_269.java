// Stand-in for Minecraft's scoreboard/Scoreboard: objectives, display slots, teams and scores.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_269 {
    private final Map<String, class_266> objectives = new HashMap<>();
    private final Map<class_8646, class_266> slots = new EnumMap<>(class_8646.class);
    private final Map<String, class_268> teams = new LinkedHashMap<>();
    private final Map<String, class_268> holderTeams = new HashMap<>();
    private final List<class_9015> holders = new ArrayList<>();

    /**
     * Only the name is kept: unlike the game, the criterion, display name, render type,
     * auto-update flag and number format are ignored.
     */
    public class_266 method_1168(String name, class_274 criterion, class_2561 displayName, class_274.class_275 renderType, boolean autoUpdate, class_9022 format) { // addObjective
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        class_266 o = new class_266(name);
        objectives.put(name, o);
        return o;
    }

    public void method_1194(class_266 o) { // removeObjective
        objectives.remove(o.name);
        slots.values().removeIf(v -> v == o);
    }

    public void method_1158(class_8646 slot, class_266 o) { // setObjectiveSlot
        if (o == null) slots.remove(slot); else slots.put(slot, o);
    }

    public class_266 method_1189(class_8646 slot) { return slots.get(slot); } // getObjectiveForSlot
    public class_268 method_1153(String name) { return teams.get(name); } // getTeam

    public class_268 method_1171(String name) { // addTeam
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        class_268 t = new class_268(name);
        teams.put(name, t);
        return t;
    }

    public void method_1191(class_268 t) { // removeTeam
        teams.remove(t.name);
        holderTeams.values().removeIf(v -> v == t);
    }

    /**
     * This always returns true; the game returns whether the team's member list gained the holder.
     */
    public boolean method_1172(String holder, class_268 t) { // addScoreHolderToTeam
        holderTeams.put(holder, t);
        return true;
    }

    public class_268 method_1164(String holder) { return holderTeams.get(holder); } // getScoreHolderTeam
    public Collection<class_9015> method_1178() { return new ArrayList<>(holders); } // getKnownScoreHolders

    public class_9014 method_1180(class_9015 holder, class_266 o) { // getOrCreateScore
        if (holders.stream().noneMatch(h -> h.method_5820().equals(holder.method_5820()))) holders.add(holder);
        return v -> o.scores.put(holder.method_5820(), v);
    }
}

// Stand-in for Minecraft's client/world/ClientWorld: the client's world with its entities and players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    public Iterable<class_1297> method_18112() { return new ArrayList<>(entities); } // getEntities

    public List<class_742> method_18456() { // getPlayers
        List<class_742> players = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_742 p) players.add(p);
        return players;
    }
}

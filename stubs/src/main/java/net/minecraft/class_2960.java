// Stand-in for Minecraft's util/Identifier: a namespace and a path.
package net.minecraft;

public class class_2960 {
    private final String namespace, path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /**
     * Neither factory checks characters; the game throws InvalidIdentifierException on an invalid
     * namespace or path.
     */
    public static class_2960 method_60655(String ns, String path) { return new class_2960(ns, path); } // of

    public static class_2960 method_60654(String id) { // of
        int i = id.indexOf(':');
        return i < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, i), id.substring(i + 1));
    }

    public String method_12832() { return path; } // getPath

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 i && i.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

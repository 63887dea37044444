// Stand-in for Minecraft's registry/SimpleDefaultedRegistry: entries by identifier, in registration order.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2348<T> implements class_7922<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    <V extends T> V add(String id, V value) {
        class_2960 key = class_2960.method_60654(id);
        byId.put(key, value);
        ids.put(value, key);
        return value;
    }

    /**
     * Unknown entries give null, unlike Minecraft's defaulted registry, which returns its default.
     */
    @Override
    public class_2960 method_10221(T value) { return ids.get(value); } // getId
    @Override
    public T method_63535(class_2960 id) { return byId.get(id); } // get

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}

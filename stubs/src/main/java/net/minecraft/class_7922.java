// Stand-in for Minecraft's registry/DefaultedRegistry: entries by identifier, in registration order.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_7922<T> implements Iterable<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public <V extends T> V register(String id, V value) {
        class_2960 key = class_2960.method_60654(id);
        byId.put(key, value);
        ids.put(value, key);
        return value;
    }

    public class_2960 method_10221(T value) { return ids.get(value); } // getId
    public T method_63535(class_2960 id) { return byId.get(id); } // get

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}

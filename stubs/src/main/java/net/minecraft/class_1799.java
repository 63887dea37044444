// Stand-in for Minecraft's item/ItemStack: an item, a count and its data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0); // EMPTY
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; } // getItem
    public int method_7947() { return method_7960() ? 0 : count; } // getCount
    public void method_7939(int count) { this.count = count; } // setCount
    public boolean method_7960() { return item == class_1802.field_8162 || count <= 0; } // isEmpty
    public boolean method_31574(class_1792 i) { return method_7909() == i; } // isOf
    public class_1839 method_7976() { return method_7909().food > 0 ? class_1839.field_8950 : class_1839.field_8952; } // getUseAction

    public float method_7924(class_2680 state) { // getMiningSpeedMultiplier
        return method_7909().mineable.contains(state.method_26204()) ? method_7909().miningSpeed : 1;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<T> type) { return (T) components.get(type); } // get

    /**
     * Returns this stack, whereas Minecraft's set returns the component's previous value.
     */
    public <T> class_1799 set(class_9331<T> type, T value) {
        components.put(type, value);
        return this;
    }

    public class_2561 method_7964() { // getName
        class_2561 custom = method_57824(class_9334.CUSTOM_NAME);
        return custom != null ? custom : class_2561.method_43470(nameOf(method_7909()));
    }

    private static String nameOf(class_1792 item) {
        // Builds the name by title-casing the id's words; Minecraft uses the item's translatable
        // name.
        String[] words = item.toString().split("_");
        StringBuilder sb = new StringBuilder();
        for (String w : words) sb.append(sb.length() > 0 ? " " : "").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        return sb.toString();
    }
}

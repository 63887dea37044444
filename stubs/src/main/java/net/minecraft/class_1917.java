// Stand-in for Minecraft's block/spawner/MobSpawnerLogic: the mob a spawner shows.
package net.minecraft;

public class class_1917 {
    private final class_1299<?> type;
    private class_1297 rendered;

    public class_1917(class_1299<?> type) {
        this.type = type;
    }

    public class_1297 method_8283(class_1937 world, class_2338 pos) { // getRenderedEntity
        if (rendered == null && type != null) rendered = new class_1308(type, world);
        return rendered;
    }
}

// Stand-in for Minecraft's util/ActionResult: success (with its swing source), pass or fail.
package net.minecraft;

public class class_1269 {
    public static final class_1269 PASS = new class_1269(), FAIL = new class_1269();
    public static final class_9860 SUCCESS = new class_9860(class_9861.field_52424);

    public boolean method_23665() { return this instanceof class_9860; } // isAccepted

    public static class class_9860 extends class_1269 { // Success
        private final class_9861 swingSource;

        public class_9860(class_9861 swingSource) {
            this.swingSource = swingSource;
        }

        public class_9861 comp_2909() { return swingSource; } // swingSource
    }

    public enum class_9861 { // SwingSource
        field_52423, // NONE
        field_52424, // CLIENT
        field_52426 // SERVER
    }
}

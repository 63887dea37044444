// Stand-in for Minecraft's util/ActionResult: success (with its swing source), pass or fail.
package net.minecraft;

public interface class_1269 {
    class_1269 PASS = new class_9859();
    class_9860 SUCCESS = new class_9860(class_9861.field_52424);

    default boolean method_23665() { return this instanceof class_9860; } // isAccepted

    class class_9860 implements class_1269 { // Success
        private final class_9861 swingSource;

        public class_9860(class_9861 swingSource) {
            this.swingSource = swingSource;
        }

        public class_9861 comp_2909() { return swingSource; } // swingSource
    }

    class class_9859 implements class_1269 { // Pass
    }

    enum class_9861 { // SwingSource
        field_52423, // NONE
        field_52424, // CLIENT
        field_52426 // SERVER
    }
}

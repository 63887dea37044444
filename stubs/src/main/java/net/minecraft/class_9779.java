// Stand-in for Minecraft's client/render/RenderTickCounter: gives the tick delta.
package net.minecraft;

public interface class_9779 {
    float method_60637(boolean ignoreFreeze); // getTickDelta

    class class_9780 implements class_9779 { // Constant: the tick delta a run sets
        private final float value;

        public class_9780(float value) {
            this.value = value;
        }

        @Override
        public float method_60637(boolean ignoreFreeze) { return value; } // getTickDelta
    }
}

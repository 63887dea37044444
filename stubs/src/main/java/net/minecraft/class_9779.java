// Stand-in for Minecraft's client/render/RenderTickCounter: returns the tick delta a run sets.
package net.minecraft;

public class class_9779 {
    public float tickDelta;

    public class_9779() {
        this(1.0F);
    }

    public class_9779(float tickDelta) {
        this.tickDelta = tickDelta;
    }

    public float method_60637(boolean ignoreFreeze) { return tickDelta; } // getTickDelta
}

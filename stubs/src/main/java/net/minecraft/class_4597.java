// Stand-in for Minecraft's client/render/VertexConsumerProvider and its Immediate (which holds text until draw()).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_4597 {
    public static class class_4598 implements class_4597 { // Immediate
        final List<Object> pending = new ArrayList<>();

        public void method_22993() { // draw
            for (Object o : pending) RenderLog.add(o);
            pending.clear();
        }
    }
}

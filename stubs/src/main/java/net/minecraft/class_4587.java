// Stand-in for Minecraft's client/util/math/MatrixStack: a stack of JOML matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.addLast(new class_4665(new Matrix4f()));
    }

    public void method_22903() { // push
        stack.addLast(new class_4665(new Matrix4f(stack.getLast().positionMatrix)));
    }

    public void method_22909() { // pop
        stack.removeLast();
    }

    public class_4587.class_4665 method_23760() { return stack.getLast(); } // peek

    public void method_22904(double x, double y, double z) { // translate
        method_46416((float) x, (float) y, (float) z);
    }

    public void method_46416(float x, float y, float z) { // translate
        stack.getLast().positionMatrix.translate(x, y, z);
    }

    public void method_22905(float x, float y, float z) { // scale
        stack.getLast().positionMatrix.scale(x, y, z);
    }

    public void method_22907(Quaternionf q) { // multiply
        stack.getLast().positionMatrix.rotate(q);
    }

    /**
     * Holds only a position matrix; the game's entry also keeps a normal matrix, which scale and
     * multiply update.
     */
    public static class class_4665 { // Entry
        private final Matrix4f positionMatrix;

        class_4665(Matrix4f positionMatrix) {
            this.positionMatrix = positionMatrix;
        }

        public Matrix4f method_23761() { return positionMatrix; } // getPositionMatrix
    }
}

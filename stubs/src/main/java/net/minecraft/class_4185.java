// Stand-in for Minecraft's client/gui/widget/ButtonWidget: a labelled box that runs its action on a left click inside it.
package net.minecraft;

public class class_4185 implements class_364, class_4068 {
    private final class_2561 field_22754; // message
    private final class_4241 field_22767; // onPress
    private final int field_22760, field_22761, field_22758, field_22759; // x, y, width, height

    private class_4185(class_7840 b) {
        field_22754 = b.message;
        field_22767 = b.onPress;
        field_22760 = b.x;
        field_22761 = b.y;
        field_22758 = b.width;
        field_22759 = b.height;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); } // builder

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { // render
        // Draws a flat grey box and centred label, where the game draws its button sprite.
        context.method_25294(field_22760, field_22761, field_22760 + field_22758, field_22761 + field_22759, 0xFF404040);
        context.method_25300(class_310.method_1551().field_1772, field_22754.getString(), field_22760 + field_22758 / 2, field_22761 + (field_22759 - 8) / 2, -1);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) { // mouseClicked
        // There is no active or visible check and no click sound, though the game's button has
        // both.
        if (button != 0 || mouseX < field_22760 || mouseX >= field_22760 + field_22758 || mouseY < field_22761 || mouseY >= field_22761 + field_22759) return false;
        field_22767.method_25306(this);
        return true;
    }

    public interface class_4241 { // PressAction
        void method_25306(class_4185 button); // onPress
    }

    public static class class_7840 { // Builder
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) { // dimensions
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(this); } // build
    }
}

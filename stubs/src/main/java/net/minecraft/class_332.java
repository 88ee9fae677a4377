package net.minecraft;

// Stand-in for Minecraft's draw context: it prints each text drawn, its position and scale.
public class class_332 {

    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        System.out.println("draw \"" + text + "\" at " + x + "," + y + " scale " + matrices.scale());
    }
}

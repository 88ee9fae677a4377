package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

// Stand-in for Minecraft's matrix stack, keeping only the scale.
public class class_4587 {

    private final Deque<Float> scales = new ArrayDeque<>();
    private float scale = 1.0f;

    public void method_22903() {
        scales.push(scale);
    }

    public void method_22905(float x, float y, float z) {
        scale *= x;
    }

    public void method_22909() {
        scale = scales.pop();
    }

    // Stand-in only: the current scale, read by the draw context.
    public float scale() {
        return scale;
    }
}

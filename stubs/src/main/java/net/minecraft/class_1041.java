package net.minecraft;

// Stand-in for Minecraft's window.
public class class_1041 {

    private final int framebufferWidth;

    public class_1041(int framebufferWidth) {
        this.framebufferWidth = framebufferWidth;
    }

    public int method_4489() {
        return framebufferWidth;
    }
}

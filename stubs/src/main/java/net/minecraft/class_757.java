package net.minecraft;

// Stand-in for Minecraft's game renderer.
public class class_757 {

    private final class_4184 camera;

    public class_757(class_4184 camera) {
        this.camera = camera;
    }

    public class_4184 method_19418() {
        return camera;
    }
}

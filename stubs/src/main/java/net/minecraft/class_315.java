package net.minecraft;

// Stand-in for Minecraft's game options.
public class class_315 {

    private final class_7172<Integer> viewDistance;

    /**
     * Takes the view distance directly, unlike Minecraft's options.
     */
    public class_315(int viewDistance) {
        this.viewDistance = new class_7172<>(viewDistance);
    }

    public class_7172<Integer> method_42503() {
        return viewDistance;
    }
}

package net.minecraft;

// Stand-in for Minecraft's client (MinecraftClient); the stand-in client sets its parts up.
public class class_310 {

    private static final class_310 INSTANCE = new class_310();

    public class_757 field_1773;
    public class_638 field_1687;
    public class_315 field_1690;
    public class_327 field_1772;
    // Stand-in only: the frame rate the client reports, set by the stand-in client.
    public int currentFps;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public int method_47599() {
        return currentFps;
    }
}

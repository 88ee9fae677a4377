package net.minecraft;

// Stand-in for Minecraft's Entity.
public class class_1297 {

    private final int id;
    private final class_238 boundingBox;

    public class_1297(int id, class_238 boundingBox) {
        this.id = id;
        this.boundingBox = boundingBox;
    }

    public class_238 method_5829() {
        return boundingBox;
    }

    public int method_5628() {
        return id;
    }
}

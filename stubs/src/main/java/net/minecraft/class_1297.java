package net.minecraft;

// Stand-in for Minecraft's Entity.
public class class_1297 {

    /**
     * Both are public here, whereas Minecraft keeps them private.
     */
    public int id;
    public class_238 boundingBox;

    public class_238 method_5829() {
        return boundingBox;
    }

    public int method_5628() {
        return id;
    }
}

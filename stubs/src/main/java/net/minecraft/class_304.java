package net.minecraft;

// Stand-in for Minecraft's key binding; the stand-in client presses it.
public class class_304 {

    private final String translationKey;
    private final int code;
    private int pendingPresses;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
    }

    public boolean method_1436() {
        if (pendingPresses == 0) {
            return false;
        }
        pendingPresses--;
        return true;
    }

    // Stand-in only: one press of the key with this code.
    public boolean press(int keyCode) {
        if (keyCode == code) {
            pendingPresses++;
        }
        return keyCode == code;
    }

    @Override
    public String toString() {
        return class_2561.method_43471(translationKey).toString();
    }
}

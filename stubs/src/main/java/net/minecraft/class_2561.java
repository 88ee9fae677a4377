package net.minecraft;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's Text: a translatable key shown through the loaded language file.
public class class_2561 {

    // Filled by the stand-in client from the mod's language file.
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String key;

    private class_2561(String key) {
        this.key = key;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    @Override
    public String toString() {
        return LANGUAGE.getOrDefault(key, key);
    }
}

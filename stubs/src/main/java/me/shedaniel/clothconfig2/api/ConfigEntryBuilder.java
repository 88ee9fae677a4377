package me.shedaniel.clothconfig2.api;

import java.util.Locale;

import net.minecraft.class_2561;

// Stand-in for Cloth Config's entry builder: each start call reads typed text its own way.
public final class ConfigEntryBuilder {

    public <T extends Enum<T>> ConfigEntry<T> startEnumSelector(class_2561 name, Class<T> type, T value) {
        return new ConfigEntry<>(name, value, text -> Enum.valueOf(type, text.toUpperCase(Locale.ROOT)));
    }

    public ConfigEntry<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        return new ConfigEntry<>(name, value, text -> switch (text) {
            case "true" -> true;
            case "false" -> false;
            default -> throw new IllegalArgumentException(text);
        });
    }

    /**
     * Built here as a bounded int field, whereas Cloth Config's slider is its own entry type.
     */
    public ConfigEntry<Integer> startIntSlider(class_2561 name, int value, int min, int max) {
        return startIntField(name, value).setMin(min).setMax(max);
    }

    public ConfigEntry<Float> startFloatField(class_2561 name, float value) {
        return new ConfigEntry<>(name, value, Float::valueOf);
    }

    public ConfigEntry<Integer> startIntField(class_2561 name, int value) {
        return new ConfigEntry<>(name, value, Integer::valueOf);
    }
}

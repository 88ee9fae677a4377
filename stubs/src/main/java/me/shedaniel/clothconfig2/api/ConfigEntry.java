package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

// Stand-in for a Cloth Config entry and its builder: a value set from typed text within its bounds.
public final class ConfigEntry<T extends Comparable<T>> {

    private final class_2561 name;
    private final Function<String, T> parser;
    private T value;
    private T defaultValue;
    private T min;
    private T max;
    private class_2561 tooltip;
    private Consumer<T> saveConsumer = val -> {};

    ConfigEntry(class_2561 name, T value, Function<String, T> parser) {
        this.name = name;
        this.value = value;
        this.parser = parser;
    }

    public ConfigEntry<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public ConfigEntry<T> setTooltip(class_2561 tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> setMin(T min) {
        this.min = min;
        return this;
    }

    public ConfigEntry<T> setMax(T max) {
        this.max = max;
        return this;
    }

    /**
     * Returns the builder itself as the entry, whereas Cloth Config's build() makes a separate
     * entry object.
     */
    public ConfigEntry<T> build() {
        return this;
    }

    // The old value stays when the text is refused.
    String set(String text) {
        T parsed;
        try {
            parsed = parser.apply(text.trim());
        } catch (IllegalArgumentException e) {
            return "Refused: '" + text + "' is not a value for " + name;
        }
        if ((min != null && parsed.compareTo(min) < 0) || (max != null && parsed.compareTo(max) > 0)) {
            return "Refused: " + name + " must be within " + (min == null ? "" : min) + ".." + (max == null ? "" : max);
        }
        value = parsed;
        return this + "";
    }

    String reset() {
        value = defaultValue;
        return this + "";
    }

    void save() {
        saveConsumer.accept(value);
    }

    @Override
    public String toString() {
        return name + ": " + value + (tooltip == null ? "" : "  (" + tooltip + ")");
    }
}

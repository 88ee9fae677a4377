package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

// Stand-in for Cloth Config's settings screen, driven by typed commands instead of widgets.
public final class ConfigScreen extends class_437 {

    private final class_437 parent;
    private final class_2561 title;
    private final List<ConfigCategory> categories;
    private final List<ConfigEntry<?>> entries = new ArrayList<>();
    private final Runnable savingRunnable;

    ConfigScreen(class_437 parent, class_2561 title, List<ConfigCategory> categories, Runnable savingRunnable) {
        this.parent = parent;
        this.title = title;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
        categories.forEach(category -> entries.addAll(category.entries));
    }

    // Categories and their entries, numbered from 1 in screen order.
    public List<String> list() {
        List<String> lines = new ArrayList<>(List.of(title + ""));
        int number = 1;
        for (ConfigCategory category : categories) {
            lines.add("[" + category.name + "]");
            for (ConfigEntry<?> entry : category.entries) {
                lines.add("  " + number++ + ". " + entry);
            }
        }
        return lines;
    }

    public String set(int number, String text) {
        return number < 1 || number > entries.size() ? "No entry " + number : entries.get(number - 1).set(text);
    }

    public String reset(int number) {
        return number < 1 || number > entries.size() ? "No entry " + number : entries.get(number - 1).reset();
    }

    // Every entry's save consumer gets its value, in screen order, then the saving runnable runs.
    public class_437 save() {
        entries.forEach(ConfigEntry::save);
        savingRunnable.run();
        return parent;
    }
}

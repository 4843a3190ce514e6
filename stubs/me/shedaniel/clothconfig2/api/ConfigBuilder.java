// Stand-in for Cloth Config's screen builder; not Cloth Config's code.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private final ClothConfigScreen screen = new ClothConfigScreen();
    private final ConfigEntryBuilder entryBuilder = new ConfigEntryBuilder();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        screen.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        screen.title = title;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return entryBuilder;
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return screen.categories.computeIfAbsent(name.toString(), key -> new ConfigCategory(name));
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        screen.savingRunnable = savingRunnable;
        return this;
    }

    /**
     * This stub returns the one screen made with the builder on every call, whereas Cloth Config's
     * build makes a new screen.
     */
    public class_437 build() {
        return screen;
    }
}

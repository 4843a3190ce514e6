// Stand-in for Cloth Config's colour field builder; not Cloth Config's code.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.gui.entries.ColorEntry;
import net.minecraft.class_2561;

public class ColorFieldBuilder {
    private final ColorEntry entry;

    public ColorFieldBuilder(class_2561 name, int value) {
        entry = new ColorEntry(name, value);
    }

    public ColorFieldBuilder setDefaultValue(int defaultValue) {
        entry.defaultValue = defaultValue;
        return this;
    }

    public ColorFieldBuilder setTooltip(class_2561... tooltip) {
        entry.tooltip = tooltip;
        return this;
    }

    public ColorFieldBuilder setSaveConsumer(Consumer<Integer> saveConsumer) {
        entry.saveConsumer = saveConsumer;
        return this;
    }

    /**
     * Returns the same entry made at construction, whereas Cloth Config's build makes a new one.
     */
    public ColorEntry build() {
        return entry;
    }
}

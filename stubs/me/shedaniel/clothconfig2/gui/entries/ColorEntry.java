// Stand-in for Cloth Config's colour field entry: name, current and default value, tooltip and
// save consumer; not Cloth Config's code.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import net.minecraft.class_2561;

public class ColorEntry {
    public final class_2561 name;
    public int value;
    public int defaultValue;
    public class_2561[] tooltip = {};
    public Consumer<Integer> saveConsumer = value -> { };

    public ColorEntry(class_2561 name, int value) {
        this.name = name;
        this.value = value;
    }

    public void save() {
        saveConsumer.accept(value);
    }
}

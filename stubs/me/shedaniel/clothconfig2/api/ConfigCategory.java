// Stand-in for Cloth Config's category: a name and its entries in order; not Cloth Config's code.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.gui.entries.ColorEntry;
import net.minecraft.class_2561;

public class ConfigCategory {
    public final class_2561 name;
    public final List<ColorEntry> entries = new ArrayList<>();

    public ConfigCategory(class_2561 name) {
        this.name = name;
    }

    public ConfigCategory addEntry(ColorEntry entry) {
        entries.add(entry);
        return this;
    }
}

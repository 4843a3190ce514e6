// Stand-in for Cloth Config's screen: it holds the categories and their entries; save() does what
// the Save button does, every entry's save consumer, then the saving runnable. Not Cloth Config's code.
package me.shedaniel.clothconfig2.gui;

import java.util.LinkedHashMap;
import java.util.Map;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.entries.ColorEntry;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    public class_437 parent;
    public class_2561 title;
    public final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    public Runnable savingRunnable = () -> { };

    public void save() {
        for (ConfigCategory category : categories.values()) {
            category.entries.forEach(ColorEntry::save);
        }
        savingRunnable.run();
    }
}

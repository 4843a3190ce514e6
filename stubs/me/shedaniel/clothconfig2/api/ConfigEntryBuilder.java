// Stand-in for Cloth Config's entry builder; not Cloth Config's code.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.ColorFieldBuilder;
import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public ColorFieldBuilder startColorField(class_2561 name, int value) {
        return new ColorFieldBuilder(name, value);
    }
}

// Stand-in for the game's hunger manager (class_1702): the food level; not the game's code.
package net.minecraft;

public class class_1702 {
    public int foodLevel = 20;

    public int method_7586() {
        return foodLevel;
    }
}

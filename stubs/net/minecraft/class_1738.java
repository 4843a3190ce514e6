// Stand-in for the game's armour item (class_1738), carrying its protection value; not the game's code.
package net.minecraft;

public class class_1738 extends class_1792 {
    private final int protection;

    public class_1738(int protection) {
        this.protection = protection;
    }

    public int method_7687() {
        return protection;
    }
}

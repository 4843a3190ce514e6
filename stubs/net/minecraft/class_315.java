// Stand-in for the game's options (class_315): the hide-HUD flag; not the game's code.
package net.minecraft;

public class class_315 {
    public boolean field_1842;
}

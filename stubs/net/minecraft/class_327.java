// Stand-in for the game's text renderer (class_327): a width of 6 pixels a character; not the game's code.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) {
        return text.length() * 6;
    }
}

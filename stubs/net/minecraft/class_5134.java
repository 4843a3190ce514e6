// Stand-in for the game's attribute list (class_5134): the movement-speed key; not the game's code.
package net.minecraft;

public class class_5134 {
    public static final String field_23719 = "generic.movement_speed";
}

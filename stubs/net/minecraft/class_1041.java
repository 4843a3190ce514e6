// Stand-in for the game's window (class_1041): its scaled size (1920x1080 at GUI scale 3); not the game's code.
package net.minecraft;

public class class_1041 {
    public int method_4486() {
        return 640;
    }

    public int method_4502() {
        return 360;
    }
}

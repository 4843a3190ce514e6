// Stand-in for the game's draw context (class_332): it renders nothing and records each fill and
// text call of one frame, so the frame can be printed; not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> calls = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d,%d %d,%d #%08X", x1, y1, x2, y2, color));
    }

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        calls.add(String.format("text \"%s\" %d,%d #%08X", text, x, y, color));
        return x + textRenderer.method_1727(text);
    }
}

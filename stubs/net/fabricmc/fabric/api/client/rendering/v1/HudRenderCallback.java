// Stand-in for the API library's HUD event: callbacks registered on EVENT are called in order by
// its invoker, once a frame; not the library's code.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_332;

public interface HudRenderCallback {
    Event EVENT = new Event();

    void onHudRender(class_332 drawContext, float tickDelta);

    final class Event {
        private final List<HudRenderCallback> callbacks = new ArrayList<>();

        public void register(HudRenderCallback callback) {
            callbacks.add(callback);
        }

        public HudRenderCallback invoker() {
            return (drawContext, tickDelta) -> callbacks.forEach(c -> c.onHudRender(drawContext, tickDelta));
        }
    }
}

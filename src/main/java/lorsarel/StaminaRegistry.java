/*
 * Keeps one StaminaManager per UUID from method_5667 in a static map and creates it on first
 * request, so state persists between calls.
 */
package lorsarel;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1657;

public class StaminaRegistry {
    private static final Map<UUID, StaminaManager> staminaMap = new HashMap<>();

    public static StaminaManager getManager(class_1657 player) {
        return staminaMap.computeIfAbsent(player.method_5667(), id -> new StaminaManager());
    }
}

// Stand-in for the game's player (class_1657): a plain data holder with the members this mod
// calls. Its tick() only moves it by its velocity; the mod's mixin is applied to it by the
// stand-in loader. Not the game's code.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

public class class_1657 {
    public float health = 20;
    public final class_1702 hunger = new class_1702();
    public boolean sprinting;
    public boolean sneaking;
    public boolean climbing;
    public double y;
    public final Map<class_1304, class_1799> armor = new EnumMap<>(class_1304.class);
    public class_1799 mainHand = class_1799.field_8037;
    public class_1799 offHand = class_1799.field_8037;

    private final UUID uuid = UUID.randomUUID();
    private final class_1937 world;
    private final class_1324 movementSpeed = new class_1324(0.1);
    private class_243 velocity = new class_243(0, 0, 0);

    public class_1657(class_1937 world) {
        this.world = world;
    }

    public void tick() {
        y += velocity.field_1351;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    /**
     * Any attribute key other than movement speed gives null in this stub, while the game's player
     * holds many attributes. The movement-speed instance starts at 0.1, the player's base speed in
     * the game.
     */
    public class_1324 method_5996(String attribute) {
        return class_5134.field_23719.equals(attribute) ? movementSpeed : null;
    }

    public float method_6032() {
        return health;
    }

    public class_1702 method_7344() {
        return hunger;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_18276() {
        return sneaking;
    }

    /**
     * This stub returns the plain climbing field, where the game works climbing out from the block
     * at the player's position.
     */
    public boolean method_6101() {
        return climbing;
    }

    public double method_23318() {
        return y;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public class_1799 method_6118(class_1304 slot) {
        return armor.getOrDefault(slot, class_1799.field_8037);
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }
}

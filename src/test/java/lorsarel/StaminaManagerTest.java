/*
 * Drives StaminaManager.tick by hand on a player in a world built with false. The tests read
 * stamina, the effective maximum, the lock and exhaustion flags, and the movement-speed base that
 * the tick sets. Each test gets a fresh player and manager, starting at 100 of 100 stamina.
 */
package lorsarel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

class StaminaManagerTest {
    private final class_1657 player = new class_1657(new class_1937(false));
    private final StaminaManager manager = new StaminaManager();

    private double speed() {
        return player.method_5996(class_5134.field_23719).method_6201();
    }

    @Test
    void sprintDrainGrowsWithHunger() {
        player.sprinting = true;
        player.hunger.foodLevel = 10;
        manager.tick(player);
        // One sprinting tick at food level 10 costs 0.75, so 100 becomes 99.25.
        assertEquals(99.25f, manager.getStamina(), 1e-4);
    }

    @Test
    void regenPrefersSneakThenMovingThenStanding() {
        manager.setStamina(50);
        player.sneaking = true;
        player.method_18800(0.2, 0, 0);
        manager.tick(player);
        // Sneaking wins over moving, adding 0.4 to reach 50.4. Walking then adds 0.2 to reach
        // 50.6, and standing adds 0.4 to reach 51.
        assertEquals(50.4f, manager.getStamina(), 1e-4);
        player.sneaking = false;
        manager.tick(player);
        assertEquals(50.6f, manager.getStamina(), 1e-4);
        player.method_18800(0, 0, 0);
        manager.tick(player);
        assertEquals(51f, manager.getStamina(), 1e-4);
    }

    @Test
    void lowHealthOrFoodCapsMaxAt60() {
        player.health = 9;
        manager.tick(player);
        // Health 9 clamps stamina straight down to the cap of 60. Food 9 gives the same cap, and
        // food 10 lifts it back to 100.
        assertEquals(60f, manager.getStamina());
        player.health = 20;
        player.hunger.foodLevel = 9;
        manager.tick(player);
        assertEquals(60f, manager.getEffectiveMax());
        player.hunger.foodLevel = 10;
        manager.tick(player);
        assertEquals(100f, manager.getEffectiveMax());
    }

    @Test
    void lowStaminaSlowsBelow30Percent() {
        manager.setStamina(15);
        manager.tick(player);
        // The tick first adds 0.4 of standing regen, so 15 becomes 15.4, a fraction of 0.154
        // against the 0.3 threshold. That gives 0.05 + 0.05 × 0.154 / 0.3 ≈ 0.0757. At 30.4 the
        // base is the full 0.1.
        assertEquals(0.05 + 0.05 * 0.154 / 0.3, speed(), 1e-6);
        manager.setStamina(30);
        manager.tick(player);
        assertEquals(0.1, speed(), 1e-6);
    }

    @Test
    void emptyStaminaLocksSprintThenRampsSpeedUntil70Percent() {
        manager.setStamina(0);
        player.sprinting = true;
        manager.tick(player);
        assertTrue(manager.isLocked());
        assertFalse(player.sprinting);
        // Together with the first tick this makes 160 locked ticks, after which the lock ends with
        // stamina at 0.8.
        for (int i = 0; i < 159; i++) manager.tick(player);
        assertFalse(manager.isLocked());
        assertEquals(0.8f, manager.getStamina(), 1e-4);
        manager.setStamina(35);
        manager.tick(player);
        assertTrue(manager.isExhausted());
        // The tick turns 35 into 35.4, giving 0.05 + 0.05 × 0.354 / 0.7 ≈ 0.0753. While exhausted,
        // the ramp reaches the full 0.1 only at 70 percent.
        assertEquals(0.05 + 0.05 * 0.354 / 0.7, speed(), 1e-6);
        manager.setStamina(70);
        manager.tick(player);
        assertFalse(manager.isExhausted());
        assertEquals(0.1, speed(), 1e-6);
    }

    @Test
    void climbCostsEachBlockOnceAndSlidesWhenLow() {
        player.climbing = true;
        player.y = 1.2;
        manager.tick(player);
        player.y = 1.9;
        manager.tick(player);
        // The move from y 1.2 to 1.9 stays inside one block, so only one block is charged across
        // the two ticks.
        assertEquals(98f, manager.getStamina());
        player.health = 9;
        player.hunger.foodLevel = 3;
        player.y = 2.1;
        manager.tick(player);
        // Health 9 drops the cap to 60, and entering block 2 at food 3 leaves 57. At that level
        // the player does not slide yet.
        assertEquals(57f, manager.getStamina());
        assertEquals(0, player.method_18798().field_1351);
        manager.setStamina(10);
        manager.tick(player);
        // At 10 stamina the climb becomes a slow slide of -0.06, and at 0 stamina it becomes a
        // faster slide of -0.15.
        assertEquals(-0.06, player.method_18798().field_1351);
        manager.setStamina(0);
        manager.tick(player);
        assertEquals(-0.15, player.method_18798().field_1351);
    }
}

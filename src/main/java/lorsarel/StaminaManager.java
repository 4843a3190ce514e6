/*
 * Per-player stamina state machine. Each tick call first caps stamina to an effective maximum,
 * then runs the exhaustion lock, drains stamina for climbing or sprinting, regenerates it
 * otherwise, and finally sets the base of the speed attribute from the stamina fraction. The
 * fields carry state from one tick to the next, and the getters expose it afterwards.
 */
package lorsarel;

import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_5134;

public class StaminaManager {

    private float stamina;
    /**
     * True from the tick stamina reaches 0 until the lock has run out and stamina is back to 70%
     * of effectiveMax; while true, sprinting is switched off every tick.
     */
    private boolean isExhausted = false;
    /**
     * Recomputed every tick; stamina is clamped down to it but is not raised when the cap lifts.
     */
    private float effectiveMax = 100f;

    // --- 速度常量（永不修改）---
private static final float NORMAL_SPEED = 0.1f;
private static final float MIN_SPEED = NORMAL_SPEED * 0.5f; // = 0.05f

    private int exhaustedLockTicks = 0;
    private static final int LOCK_DURATION = 160; // 8 秒

    // 用于 HUD 的“每 tick 消耗”
    private float lastDrain = 0f;

    // 爬梯判定
    private double lastY = 0;
    private int lastBlockY = 0;

    public StaminaManager() {
        stamina = StaminaConfig.maxStamina;
        effectiveMax = StaminaConfig.maxStamina;
    }

    public void tick(class_1657 player) {
        // --- 0. 计算有效最大耐力（饥饿/生命值限制）---
        float targetMax = StaminaConfig.maxStamina;
        float health = player.method_6032();
        int food = player.method_7344().method_7586();
        // Health below 10 or food below 10 caps the maximum at 60, so with a maximum of 100 and
        // stamina at 90, stamina drops to 60 on this tick.
        if (health < 10.0f || food < 10) {
            targetMax = Math.min(targetMax, 60.0f);
        }
        effectiveMax = targetMax;
        if (stamina > effectiveMax) stamina = effectiveMax;

        // --- 1. Buff 优先：肾上腺素 → 恢复正常速度并跳过耐力逻辑 ---
        if (hasAdrenalineEffect(player)) {
            restoreNormalSpeed(player);
            return;
        }

        // --- 2. 疲劳：禁止冲刺 + 减半恢复 ---
        if (hasFatigueEffect(player)) {
            player.method_5728(false);
            stamina += StaminaConfig.standRegenRate * 0.5f;
            stamina = Math.min(stamina, effectiveMax);
            updateSpeed(player);
            return;
        }

        // --- 3. KO 系统：体力 0 → 锁定冲刺 ---
        if (stamina <= 0 && !isExhausted) {
            isExhausted = true;
            exhaustedLockTicks = LOCK_DURATION;
        }

        // The counter also drops on the trigger tick, so stamina is forced to 0 on 159 ticks,
        // counting that tick.
        if (exhaustedLockTicks > 0) {
            exhaustedLockTicks--;
        }

        // 锁定期间：体力固定 0
        if (exhaustedLockTicks > 0) {
            stamina = 0f;
        }

        // 恢复 70% 后解锁 KO
        if (isExhausted && exhaustedLockTicks <= 0 && stamina >= effectiveMax * 0.7f) {
            isExhausted = false;
        }

        // KO 状态：禁止冲刺
        if (isExhausted) {
            player.method_5728(false);
        }


        // --- 4. 行为消耗 ---
        float consumedThisTick = 0f;

        // A. 爬梯
        if (player.method_6101()) {
            // Drain is charged once per whole block gained upward, not per tick; lastBlockY
            // changes only while climbing, so staying level or going down costs nothing.
            int currentBlockY = (int) Math.floor(player.method_23318());
            if (currentBlockY > lastBlockY) {
                float climbDrain = 2.0f;
                if (player.method_6032() < 10.0f && player.method_7344().method_7586() < 4) {
                    climbDrain = 3.0f; // 重伤重饥，爬梯更累
                }
                stamina -= climbDrain;
                stamina = Math.max(stamina, 0f);
                consumedThisTick = climbDrain;
            }
            lastBlockY = currentBlockY;

            // Below 20 stamina the vertical velocity is overwritten each tick with a downward
            // value, steeper at 0, while the other two components are kept.
            if (stamina < 20.0f) {
                double slideSpeed = (stamina <= 0) ? -0.15 : -0.06;
                player.method_18800(player.method_18798().field_1352, slideSpeed, player.method_18798().field_1350);
            }
        }
        // B. 冲刺
        else if (player.method_5624()) {
            int foodLevel = player.method_7344().method_7586();
            // The multiplier rises linearly as food falls: with a penalty of 2.0, food at 20, 10
            // and 0 gives 1.0, 1.5 and 2.0, so the default drain per tick is 0.5, 0.75 and 1.0.
            float hungerMultiplier = 1.0f + (1.0f - foodLevel / 20.0f) * (StaminaConfig.hungerPenaltyMultiplier - 1.0f);
            consumedThisTick = StaminaConfig.drainRate * hungerMultiplier;
            stamina -= consumedThisTick;
            stamina = Math.max(stamina, 0f);
        }
        // Only this tick's climbing or sprinting drain is recorded, and regen is not netted
        // against it.
        lastDrain = consumedThisTick;

        // --- 5. 恢复（仅非攀爬/非冲刺时）---
        if (!player.method_6101() && !player.method_5624()) {
            boolean isSneaking = player.method_18276();
            double speed = player.method_18798().method_37267();
            boolean isMoving = speed > 0.01;

            if (isSneaking) {
                stamina += StaminaConfig.sneakRegenRate;
            } else if (isMoving) {
                stamina += StaminaConfig.walkRegenRate;
            } else {
                stamina += StaminaConfig.standRegenRate;
            }
            stamina = Math.min(stamina, effectiveMax);
        }

        // --- 6. 更新速度属性 ---
        updateSpeed(player);
    }

    // --- 工具方法 ---
    private void updateSpeed(class_1657 player) {
        class_1324 speedAttr = player.method_5996(class_5134.field_23719);
        if (speedAttr == null) return;


        // The fraction is taken of effectiveMax, not the configured maximum, so stamina 30 under a
        // cap of 60 counts as 50%.
        float percent = stamina / effectiveMax;

        float targetSpeed;
        // During KO the ramp spans 0–70% of max instead of 0 to slow_threshold %; for example, 35%
        // gives 0.05 + 0.05 × 0.5 = 0.075.
        if (isExhausted) {
            // KO：从 MIN → NORMAL（0% → 70%）
            targetSpeed = MIN_SPEED + (NORMAL_SPEED - MIN_SPEED) * (percent / 0.7f);
        } else if (percent < StaminaConfig.slowThreshold / 100f) {
            // 低耐力：从 MIN → NORMAL（0% → slow_threshold，默认 30%）
            float ratio = percent / (StaminaConfig.slowThreshold / 100f);
            // For example, with the default slow_threshold of 30, 15% gives a ratio of 0.5 and a
            // speed of 0.075; from 30% up the speed is 0.1.
            targetSpeed = MIN_SPEED + (NORMAL_SPEED - MIN_SPEED) * ratio;
        } else {
            // 正常区间：保持 100% 原版速度
            targetSpeed = NORMAL_SPEED;
        }

        speedAttr.method_6192(targetSpeed);
    }

    private void restoreNormalSpeed(class_1657 player) {
        class_1324 speedAttr = player.method_5996(class_5134.field_23719);
        if (speedAttr != null) {
            speedAttr.method_6192(NORMAL_SPEED);
        }
    }

    private boolean hasAdrenalineEffect(class_1657 player) {
        return false; // 占位
    }

    private boolean hasFatigueEffect(class_1657 player) {
        return false; // 占位
    }

    // --- Getters ---
    public float getStamina() { return stamina; }
    public float getEffectiveMax() { return effectiveMax; }
    public float getStaminaPercent() { return stamina / effectiveMax; }
    public boolean isExhausted() { return isExhausted; }

    public void setStamina(float value) {
        // Clamps to the range 0 to effectiveMax, using the value from the last tick.
        this.stamina = Math.max(0, Math.min(value, effectiveMax));
    }
    public boolean isLocked() {
        return exhaustedLockTicks > 0;
    }

    public float getLastDrain() {
        return lastDrain;
    }
}

/*
 * Appends stamina and weight handling to the end of each class_1657 tick, only when the level's
 * method_8608() is false. It advances the player's StaminaManager first, then scales the base of
 * the field_23719 attribute by WeightManager's multiplier for the current weight.
 */
package lorsarel.mixin;

import lorsarel.StaminaManager;
import lorsarel.StaminaRegistry;
import lorsarel.WeightManager;

import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerMixin {

    @Inject(method = "tick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        class_1657 player = (class_1657)(Object)this;
        class_1937 level = player.method_37908();
        
        if (!level.method_8608()) {
            StaminaManager manager = StaminaRegistry.getManager(player);
            manager.tick(player);

            // Apply weight speed multiplier continuously to handle item changes
            float weightMultiplier = WeightManager.getSpeedMultiplier(WeightManager.calculateWeight(player));
            // The attribute lookup may return null, and then scaling is skipped. Otherwise a
            // multiplier of 0.8 turns a base of 0.1 into 0.08.
            class_1324 speedAttr = player.method_5996(class_5134.field_23719);
            if (speedAttr != null) {
                // Scale the base that manager.tick has just set this tick, so the multiplier does not compound
                speedAttr.method_6192(speedAttr.method_6201() * weightMultiplier);
            }
        }
    }
}

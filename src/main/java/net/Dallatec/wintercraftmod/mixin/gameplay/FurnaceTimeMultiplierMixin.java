/*
 * Scales the value getTotalCookTime returns, so every furnace-type block entity takes longer to
 * finish each item.
 */
package net.Dallatec.wintercraftmod.mixin.gameplay;

import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractFurnaceBlockEntity.class)
public class FurnaceTimeMultiplierMixin {

    @Inject(method = "getTotalCookTime", at = @At("RETURN"), cancellable = true)
    private static void wintercraft$multiplyCookTime(CallbackInfoReturnable<Integer> cir) {
        int originalTime = cir.getReturnValue();
        int multiplier = 2; // <-- Ændr denne værdi til, hvor mange gange langsommere du vil have ovenene

        // With a multiplier of 2, a 200-tick recipe takes 400 ticks. Changing the multiplier
        // applies to all furnace kinds alike.
        cir.setReturnValue(originalTime * multiplier);
    }
}

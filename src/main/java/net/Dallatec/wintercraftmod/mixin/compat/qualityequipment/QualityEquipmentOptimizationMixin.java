/*
 * Throttles AutoReforgeProcedure.onPlayerTick so its original body runs only on ticks where the
 * player's tickCount is a multiple of 40.
 */
package net.Dallatec.wintercraftmod.mixin.compat.qualityequipment;

import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.qualityequipment.procedures.AutoReforgeProcedure")
public class QualityEquipmentOptimizationMixin {

    // Lets the reforge check run only every 40th tick of the player.
    @Inject(method = "onPlayerTick", at = @At("HEAD"), cancellable = true, remap = false)
    private static void throttleReforgeCheck(PlayerTickEvent.Post event, CallbackInfo ci) {
        // With a null event or entity nothing is cancelled and the original handler runs on that
        // tick.
        if (event != null && event.getEntity() != null) {
            // Example: tickCount 80 gives 80 % 40 = 0 and proceeds, while 81 gives 1 and is
            // cancelled, so the check passes once per 40 ticks.
            if (event.getEntity().tickCount % 40 != 0) {
                ci.cancel();
            }
        }
    }
}

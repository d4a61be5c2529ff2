/*
 * Limits the auto-reforge check so its player-tick handler only proceeds on ticks divisible by 40.
 * It cancels at entry on every other tick.
 */
package net.Dallatec.wintercraftmod.mixin.fix;

import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(
    targets = "net.qualityequipment.procedures.AutoReforgeProcedure"
)
public class QualityEquipmentOptimizationMixin {

    @Inject(method = "onPlayerTick", at = @At("HEAD"), cancellable = true, remap = false)
    private static void throttleReforgeCheck(PlayerTickEvent.Post event, CallbackInfo ci) {
        if (event != null && event.getEntity() != null) {
            // Kør kun tjekket hvert 40. tick
            if (event.getEntity().tickCount % 40 != 0) {
                // Tick 80 runs the check and ticks 81 through 119 skip it. A null event or entity
                // is never cancelled.
                ci.cancel();
            }
        }
    }
}

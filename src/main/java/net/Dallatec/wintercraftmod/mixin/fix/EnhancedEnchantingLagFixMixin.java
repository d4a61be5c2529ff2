/*
 * Throttles two per-entity tick procedures so their handler only runs when the entity's tick count
 * is a multiple of 20. On every other tick it is cancelled at entry.
 */
package net.Dallatec.wintercraftmod.mixin.fix;

import net.neoforged.neoforge.event.tick.EntityTickEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(
    targets = {
        "net.mcreator.enhancedenchanting.procedures.RemoveEnchantDo4Procedure",
        "net.mcreator.enhancedenchanting.procedures.EntityTickProcedure"
    },
    remap = false
)
public class EnhancedEnchantingLagFixMixin {

    @Inject(method = "onEntityTick", at = @At("HEAD"), cancellable = true)
    private static void wintercraft$throttleLaggyProcedures(EntityTickEvent.Pre event, CallbackInfo ci) {
        if (event != null && event.getEntity() != null) {
            // Kør kun procedurerne hvert 20. tick
            if (event.getEntity().tickCount % 20 != 0) {
                // For example, tickCount 40 runs the procedure and 41 through 59 are skipped. A
                // null event or entity never cancels.
                ci.cancel();
            }
        }
    }
}

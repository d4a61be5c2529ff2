/*
 * Redirects the nutrients() call inside encode of NutrientDataSync's anonymous inner class $1, so
 * a packet carrying a null nutrient list is written as an empty list.
 */
package net.Dallatec.wintercraftmod.mixin.compat.nutritionalbalance;

import com.dannyandson.nutritionalbalance.network.NutrientDataSync;
import com.dannyandson.nutritionalbalance.nutrients.Nutrient;

import java.util.Collections;
import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(targets = "com.dannyandson.nutritionalbalance.network.NutrientDataSync$1", remap = false)
public class NutritionalBalanceNullFixMixin {

    @Redirect(method = "encode", at = @At(value = "INVOKE", target = "Lcom/dannyandson/nutritionalbalance/network/NutrientDataSync;nutrients()Ljava/util/List;"))
    private List<Nutrient> wintercraft$fixNullNutrients(NutrientDataSync packet) {
        List<Nutrient> nutrients = packet.nutrients();
        // A non-null list passes through unchanged; only null is replaced, by the shared immutable
        // empty list from Collections.
        return nutrients != null ? nutrients : Collections.emptyList();
    }
}

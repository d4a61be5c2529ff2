/*
 * Replaces the temperature-to-category lookup with fixed bands. Setting a return value at HEAD
 * cancels the method, so its own banding never runs.
 */
package net.Dallatec.wintercraftmod.mixin.gameplay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import sfiomn.legendarysurvivaloverhaul.api.temperature.TemperatureEnum;

@Mixin(TemperatureEnum.class)
public class TemperatureEnumMixin {

    @Inject(method = "get", at = @At("HEAD"), cancellable = true)
    private static void wintercraft$customGet(float temperature, CallbackInfoReturnable<TemperatureEnum> cir) {

        // The bands are half-open: below 2 is FROSTBITE, 2 up to 8 is COLD, 8 up to 24 is NORMAL,
        // and 24 up to 30 is HOT. For example, 8.0 maps to NORMAL and 29.9 maps to HOT.
        if (temperature < 2.0F) {
            cir.setReturnValue(TemperatureEnum.FROSTBITE);
        } else if (temperature < 8.0F) {
            // Koldt starter nu under 8 grader
            cir.setReturnValue(TemperatureEnum.COLD);
        } else if (temperature < 24.0F) {
            // Normal/Behagelig zone ligger nu mellem 8 og 24
            cir.setReturnValue(TemperatureEnum.NORMAL);
        } else if (temperature < 30.0F) {
            // Varmt starter nu ved 24 grader
            cir.setReturnValue(TemperatureEnum.HOT);
        } else {
            // Values of 30 and above land here, and so does NaN, because every comparison with it
            // is false.
            cir.setReturnValue(TemperatureEnum.HEAT_STROKE);
        }
    }
}

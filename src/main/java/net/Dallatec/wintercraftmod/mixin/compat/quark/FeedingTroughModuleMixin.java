/*
 * Throttles FeedingTroughModule.modifyTempt by the animal's tickCount. When the count is not a
 * multiple of 100, the method returns null at once, which means no tempting player. Only on the
 * other ticks does the original trough search run.
 */
package net.Dallatec.wintercraftmod.mixin.compat.quark;

import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.violetmoon.quark.content.automation.module.FeedingTroughModule;

@Mixin(value = FeedingTroughModule.class, remap = false)
public class FeedingTroughModuleMixin {

    // Only every 100th tick of the animal searches for a trough; otherwise no tempting player is returned.
    @Inject(method = "modifyTempt", at = @At("HEAD"), cancellable = true)
    private static void wintercraft$throttleTemptCheck(ServerLevel level, Animal animal, Predicate<ItemStack> temptations, CallbackInfoReturnable<Player> cir) {
        // Example: tickCount 200 gives 200 % 100 = 0 and the original search runs, while 201 gives
        // 1 and is short-circuited, so each animal searches once per 100 ticks.
        if (animal.tickCount % 100 != 0) {
            // On a cancellable CallbackInfoReturnable, setReturnValue both fixes the result to
            // null and cancels the original method.
            cir.setReturnValue(null);
        }
    }
}

/*
 * Keeps enchantment descriptions out of tooltips for curse enchantments while the described stack
 * still has unrevealed curses. The stack is read from the static
 * TooltipContextHolder.currentStack, which tooltip code must set before insertDescriptions runs.
 */
package net.Dallatec.wintercraftmod.mixin.fix;

import fuzs.sneakycurses.handler.CurseRevealHandler;

import java.util.function.Consumer;

import net.Dallatec.wintercraftmod.util.TooltipContextHolder;
import net.darkhax.enchdesc.common.impl.EnchdescMod;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Prevents enchdesc from adding descriptions to unrevealed curses.
 */
@Mixin(value = EnchdescMod.class, remap = false)
public class EnchdescHideCurseMixin {

    @Inject(method = "insertDescriptions",
            at = @At("HEAD"),
            cancellable = true)
    private void wintercraft$hideUnrevealedCurses(
            Holder<Enchantment> enchantment, int level,
            Consumer<Component> lines, CallbackInfo ci) {

        ItemStack stack = TooltipContextHolder.currentStack;
        // With no stack or an empty one, the hook does nothing and descriptions are added as
        // usual.
        if (stack == null || stack.isEmpty()) return;

        if (enchantment.is(EnchantmentTags.CURSE)
                && !CurseRevealHandler.allCursesRevealed(stack)) {
            // Cancelling at HEAD skips the whole insertion, so no description line reaches the
            // consumer for that curse.
            ci.cancel();
        }
    }
}

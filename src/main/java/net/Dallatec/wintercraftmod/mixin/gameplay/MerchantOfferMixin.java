/*
 * Raises the first cost of a trade to at least 64 items when the traded result carries an
 * enchantment whose string form contains "mending". It does this by replacing the value getCostA
 * returns.
 */
package net.Dallatec.wintercraftmod.mixin.gameplay;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MerchantOffer.class)
public class MerchantOfferMixin {

    @Inject(method = "getCostA", at = @At("RETURN"), cancellable = true)
    private void makeMendingExpensive(CallbackInfoReturnable<ItemStack> cir) {
        MerchantOffer offer = (MerchantOffer) (Object) this;
        ItemStack result = offer.getResult();

        if (hasMending(result)) {
            // The count is changed on a copy and the copy is returned, leaving the stack getCostA
            // produced unmodified.
            ItemStack cost = cir.getReturnValue().copy();
            // Sæt prisen til 64 hvis den er lavere end det
            if (cost.getCount() < 64) {
                // For example, a cost of 20 becomes 64, while a cost already at 64 or more is
                // kept.
                cost.setCount(64);
            }
            cir.setReturnValue(cost);
        }
    }

    private static boolean hasMending(ItemStack stack) {
        // Reads the enchantments that crafting logic uses, so an enchanted book's stored
        // enchantments are checked as well.
        ItemEnchantments enchants = EnchantmentHelper.getEnchantmentsForCrafting(stack);
        // Matches on the lowercased string of each enchantment holder, so any enchantment whose
        // identifier contains "mending" counts.
        return enchants.keySet().stream().anyMatch(e -> e.toString().toLowerCase().contains("mending"));
    }
}

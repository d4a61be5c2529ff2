// Stand-in for Minecraft's MerchantOffer.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack baseCostA;
    private final ItemStack result;

    public MerchantOffer(ItemStack baseCostA, ItemStack result) {
        this.baseCostA = baseCostA;
        this.result = result;
    }

    /**
     * The base cost comes back unadjusted, unlike Minecraft, which applies demand and special
     * prices.
     */
    public ItemStack getCostA() { return baseCostA; }
    public ItemStack getResult() { return result; }
}

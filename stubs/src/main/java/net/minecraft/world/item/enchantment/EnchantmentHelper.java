// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    // A book's enchantments are stored ones; any other stack's are its own.
    public static ItemEnchantments getEnchantmentsForCrafting(ItemStack stack) {
        ItemEnchantments enchantments = stack.get(stack.has(DataComponents.STORED_ENCHANTMENTS)
                ? DataComponents.STORED_ENCHANTMENTS : DataComponents.ENCHANTMENTS);
        return enchantments != null ? enchantments : ItemEnchantments.EMPTY;
    }
}

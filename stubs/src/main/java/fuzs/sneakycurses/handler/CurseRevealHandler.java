// Stand-in for Sneaky Curses' CurseRevealHandler: a stack's curses show once its custom data says "curses_revealed".
package fuzs.sneakycurses.handler;

import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class CurseRevealHandler {
    public static boolean allCursesRevealed(ItemStack stack) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        return data != null && data.contains("curses_revealed")
                || EnchantmentHelper.getEnchantmentsForCrafting(stack).keySet().stream().noneMatch(e -> e.is(EnchantmentTags.CURSE));
    }
}

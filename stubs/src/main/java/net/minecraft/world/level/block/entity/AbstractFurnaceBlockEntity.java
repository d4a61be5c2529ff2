// Stand-in for Minecraft's AbstractFurnaceBlockEntity: its input and cook time.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AbstractFurnaceBlockEntity {
    public int cookingTotalTime;
    private final Level level;
    private ItemStack input = ItemStack.EMPTY;

    public AbstractFurnaceBlockEntity(Level level) {
        this.level = level;
    }

    // A new input restarts cooking with its recipe's time.
    public void setItem(int slot, ItemStack stack) {
        if (slot == 0 && !stack.is(input.getItem())) {
            input = stack;
            cookingTotalTime = getTotalCookTime(level, this);
        }
    }

    // Every stand-in smelting recipe takes the standard 200 ticks.
    private static int getTotalCookTime(Level level, AbstractFurnaceBlockEntity furnace) {
        return 200;
    }
}

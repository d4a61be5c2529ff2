// Stand-in for Minecraft's Slot, holding its own stack.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
    private ItemStack item = ItemStack.EMPTY;

    public boolean hasItem() { return !item.isEmpty(); }
    public ItemStack getItem() { return item; }
    public void set(ItemStack stack) { item = stack; }
}

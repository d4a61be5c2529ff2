// Stand-in for Hardcore Torches' ReplaceTorchModifier: puts out the torches in any loot.
package com.github.wolfiewaffle.hardcore_torches.loot;

import com.github.wolfiewaffle.hardcore_torches.init.ItemInit;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.common.loot.LootModifier;

public class ReplaceTorchModifier extends LootModifier {
    public ReplaceTorchModifier(Object[] conditionsIn) {
        super(conditionsIn);
    }

    public ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        generatedLoot.replaceAll(stack -> stack.is(Items.TORCH) ? new ItemStack(ItemInit.UNLIT_TORCH.get(), stack.getCount()) : stack);
        return generatedLoot;
    }
}

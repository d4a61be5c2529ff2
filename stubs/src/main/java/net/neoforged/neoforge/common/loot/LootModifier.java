// Stand-in for NeoForge's LootModifier; the stand-in loot has no conditions to check.
package net.neoforged.neoforge.common.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public abstract class LootModifier {
    protected LootModifier(Object[] conditionsIn) {
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    /**
     * Always calls doApply; NeoForge first checks the modifier's conditions.
     */
    public ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        return doApply(generatedLoot, context);
    }
}

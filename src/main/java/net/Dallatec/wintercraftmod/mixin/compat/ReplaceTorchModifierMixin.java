package net.Dallatec.wintercraftmod.mixin.compat;

import com.github.wolfiewaffle.hardcore_torches.config.Config;
import com.github.wolfiewaffle.hardcore_torches.init.ItemInit;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.common.loot.LootModifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(targets = "com.github.wolfiewaffle.hardcore_torches.loot.ReplaceTorchModifier")
public abstract class ReplaceTorchModifierMixin extends LootModifier {

    // Required so the class compiles, since the parent class has no empty constructor.
    protected ReplaceTorchModifierMixin() { super(null); }

    /**
     * Overwrite replaces the whole target method, so any logic in the target's own doApply never
     * runs while this mixin applies.
     */
    @Overwrite
    public ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Check config to see if this feature is enabled
        if (!Config.replaceInLootTables.get()) {
            return generatedLoot;
        }

        String path = context.getQueriedLootTableId().getPath();

        // Leave block loot tables untouched
        if (path.startsWith("blocks/")) {
            return generatedLoot;
        }

        // Iterate through loot and swap items
        for (int i = 0; i < generatedLoot.size(); ++i) {
            ItemStack stack = generatedLoot.get(i);
            Item original = stack.getItem();
            Item replacement = null;

            if (original == Items.TORCH) {
                replacement = ItemInit.UNLIT_TORCH.get();
            } else if (original == Items.SOUL_TORCH) {
                replacement = ItemInit.UNLIT_SOUL_TORCH.get();
            } else if (original == Items.LANTERN) {
                replacement = ItemInit.UNLIT_LANTERN.get();
            }

            // If we found a replacement, swap it in the list
            if (replacement != null && replacement != Items.AIR) {
                // The new stack copies only the count; any other data on the original stack is not
                // carried over.
                generatedLoot.set(i, new ItemStack(replacement, stack.getCount()));
            }
        }

        return generatedLoot;
    }
}

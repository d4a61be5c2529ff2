// Stand-in for Quark's SortingHandler: merges stacks and sorts them by item id, fullest first.
package org.violetmoon.quark.base.handler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SortingHandler {
    // Quark's own sort, which knows only the player's main inventory.
    public static void sortInventory(Player player, boolean forcePlayer) {
        // This stub ignores forcePlayer and any open container and always sorts main slots 9 to
        // 35, whereas Quark sorts an open container unless forcePlayer is set.
        sortInventory(player.getInventory(), 9, 36, null);
    }

    public static void sortInventory(Inventory inventory, int start, int end, Comparator<ItemStack> comparator) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = start; i < end; i++) {
            if (!inventory.items.get(i).isEmpty()) stacks.add(inventory.items.get(i));
            inventory.items.set(i, ItemStack.EMPTY);
        }
        mergeStacks(stacks);
        sortStackList(stacks);
        for (int i = 0; i < stacks.size(); i++) inventory.items.set(start + i, stacks.get(i));
    }

    public static void mergeStacks(List<ItemStack> stacks) {
        for (int i = 0; i < stacks.size(); i++)
            for (int j = i + 1; j < stacks.size(); j++) {
                ItemStack into = stacks.get(i), from = stacks.get(j);
                // This stub caps stacks at a fixed 64 and matches by item alone, whereas Quark
                // uses each stack's max size and compares components.
                int moved = Math.min(64 - into.getCount(), from.getCount());
                if (from.is(into.getItem()) && moved > 0) {
                    into.setCount(into.getCount() + moved);
                    from.shrink(moved);
                }
            }
        stacks.removeIf(ItemStack::isEmpty);
    }

    public static void sortStackList(List<ItemStack> stacks) {
        stacks.sort(Comparator.comparing((ItemStack s) -> BuiltInRegistries.ITEM.getKey(s.getItem()).toString())
                .thenComparing(ItemStack::getCount, Comparator.reverseOrder()));
    }
}

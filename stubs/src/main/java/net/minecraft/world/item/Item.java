// Stand-in for Minecraft's Item, with its tooltip context.
package net.minecraft.world.item;

import net.minecraft.core.HolderLookup;

public class Item {
    public interface TooltipContext {
        HolderLookup.Provider registries();

        static TooltipContext of(HolderLookup.Provider registries) {
            return () -> registries;
        }
    }
}

// Stand-in for Minecraft's LootContext: the table being rolled.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class LootContext {
    private final ResourceLocation lootTable;

    public LootContext(ResourceLocation lootTable) {
        this.lootTable = lootTable;
    }

    public ResourceLocation getQueriedLootTableId() {
        return lootTable;
    }
}

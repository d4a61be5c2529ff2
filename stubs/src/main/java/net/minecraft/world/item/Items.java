// Stand-in for Minecraft's Items: the items the mod names, registered.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air");
    public static final Item TORCH = register("torch");
    public static final Item SOUL_TORCH = register("soul_torch");
    public static final Item LANTERN = register("lantern");
    public static final Item BUCKET = register("bucket");
    public static final Item WATER_BUCKET = register("water_bucket");
    public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple");

    /**
     * Each id gets a plain Item, unlike Minecraft's per-item classes and properties.
     */
    public static Item register(String id) {
        Item item = new Item();
        BuiltInRegistries.ITEM.register(ResourceLocation.parse(id), item);
        return item;
    }
}

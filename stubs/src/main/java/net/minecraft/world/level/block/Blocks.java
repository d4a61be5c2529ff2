// Stand-in for Minecraft's Blocks: the blocks the mod names, and two plain ones, registered.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().replaceable()));
    /**
     * No separate blast resistance is set; Minecraft's stone has 6.
     */
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5f)));
    public static final Block SHORT_GRASS = register("short_grass", new Block(Properties.of().replaceable()));
    /**
     * Plain blocks with hardness only, unlike Minecraft's slippery ice.
     */
    public static final Block ICE = register("ice", new Block(Properties.of().strength(0.5f)));
    public static final Block PACKED_ICE = register("packed_ice", new Block(Properties.of().strength(0.5f)));
    public static final Block BLUE_ICE = register("blue_ice", new Block(Properties.of().strength(2.8f)));
    public static final Block CAULDRON = register("cauldron", new Block(Properties.of().strength(2f)));
    public static final Block HAY_BLOCK = register("hay_block", new RotatedPillarBlock(Properties.of().strength(0.5f)));

    private static Block register(String id, Block block) {
        BuiltInRegistries.BLOCK.register(ResourceLocation.parse(id), block);
        return block;
    }
}

package net.Dallatec.wintercraftmod.block;

import net.Dallatec.wintercraftmod.WinterCraftMod;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(BuiltInRegistries.BLOCK, WinterCraftMod.MOD_ID);

    // A pillar like hay, so the hay mixin can copy the axis onto it.
    public static final DeferredHolder<Block, RotatedPillarBlock> FROZEN_HAY = BLOCKS.register("frozen_hay",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.HAY_BLOCK)));

    // The ice an iron golem builds under itself to reach a target above it.
    public static final DeferredHolder<Block, Block> GOLEM_ICE = BLOCKS.register("golem_ice",
            () -> new Block(BlockBehaviour.Properties.ofFullCopy(Blocks.ICE)));
}

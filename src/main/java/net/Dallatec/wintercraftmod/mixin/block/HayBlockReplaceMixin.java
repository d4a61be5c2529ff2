/*
 * Rewrites the state argument of setBlockState on generating and loaded chunks at method entry, so
 * every hay bale written into a chunk is stored as frozen hay while the rest of setBlockState runs
 * unchanged.
 */
package net.Dallatec.wintercraftmod.mixin.block;

import net.Dallatec.wintercraftmod.block.ModBlocks;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.ProtoChunk;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin({LevelChunk.class, ProtoChunk.class})
public class HayBlockReplaceMixin {

    @ModifyVariable(
            method = "setBlockState",
            at = @At("HEAD"),
            argsOnly = true
    )
    private BlockState wintercraft$replaceHayBlocks(BlockState state) {
        // If the block being set is Hay, return Frozen Hay with matching rotation
        if (state != null && state.is(Blocks.HAY_BLOCK)) {
            // Copying the axis keeps the orientation, so hay lying along X becomes frozen hay
            // lying along X.
            Direction.Axis axis = state.getValue(RotatedPillarBlock.AXIS);
            return ModBlocks.FROZEN_HAY.get().defaultBlockState()
                    .setValue(RotatedPillarBlock.AXIS, axis);
        }
        // Every other state, and null, passes through unchanged.
        return state;
    }
}

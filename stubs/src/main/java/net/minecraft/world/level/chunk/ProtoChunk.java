// Stand-in for Minecraft's ProtoChunk, a chunk still generating.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ProtoChunk extends ChunkAccess {
    public BlockState setBlockState(BlockPos pos, BlockState state, boolean moved) {
        return states.put(pos, state);
    }
}

// Stand-in for Minecraft's LevelChunk, a loaded chunk.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class LevelChunk extends ChunkAccess {
    public String biomes;

    /**
     * The previous state comes back even when it equals the new one, unlike Minecraft, which
     * returns null then.
     */
    public BlockState setBlockState(BlockPos pos, BlockState state, boolean moved) {
        return states.put(pos, state);
    }
}

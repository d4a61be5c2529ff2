// Stand-in for Minecraft's ChunkAccess: block states by position.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ChunkAccess {
    protected final Map<BlockPos, BlockState> states = new HashMap<>();

    public BlockState getBlockState(BlockPos pos) {
        // An unset position gives null here, unlike Minecraft, which gives air.
        return states.get(pos);
    }
}

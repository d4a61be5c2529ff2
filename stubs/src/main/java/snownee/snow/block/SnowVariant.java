// Stand-in for Snow! Real Magic's SnowVariant: a snow block that may cover another.
package snownee.snow.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public interface SnowVariant {
    BlockState srm$getRaw(BlockState state, BlockGetter level, BlockPos pos);
}

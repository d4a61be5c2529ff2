// Stand-in for Snow! Real Magic's SRMSnowLayerBlock: a snow layer and the block it covers at each position.
package snownee.snow.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class SRMSnowLayerBlock extends Block implements SnowVariant {
    public final Map<BlockPos, BlockState> covered = new HashMap<>();

    public SRMSnowLayerBlock() {
        super(Properties.of().strength(0.1f));
    }

    public BlockState srm$getRaw(BlockState state, BlockGetter level, BlockPos pos) {
        return covered.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    // Attacking the layer knocks out the plant it covers.
    public void attack(BlockState state, Level level, BlockPos pos, Player player) {
        covered.remove(pos);
    }
}

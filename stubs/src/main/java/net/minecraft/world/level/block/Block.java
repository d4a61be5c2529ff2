// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour {
    public static final int UPDATE_ALL = 3;
    /**
     * Starts with no properties, as no state definition is built, unlike Minecraft's Block.
     */
    private BlockState defaultState = new BlockState(this, Map.of());

    public Block(Properties properties) {
        super(properties);
    }

    public BlockState defaultBlockState() { return defaultState; }
    protected void registerDefaultState(BlockState state) { defaultState = state; }

    // Coordinates in sixteenths of a block.
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(List.of(List.of(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16)));
    }
}

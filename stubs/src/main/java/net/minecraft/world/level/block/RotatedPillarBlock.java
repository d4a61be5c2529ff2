// Stand-in for Minecraft's RotatedPillarBlock: upright by default.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public class RotatedPillarBlock extends Block {
    /**
     * A bare named key, unlike Minecraft's enum property.
     */
    public static final Property<Direction.Axis> AXIS = new Property<>("axis");

    public RotatedPillarBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(AXIS, Direction.Axis.Y));
    }
}

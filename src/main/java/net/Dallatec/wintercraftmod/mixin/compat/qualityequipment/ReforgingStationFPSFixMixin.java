/*
 * Replaces the shape lookups of ReforgingStationBlock with four VoxelShapes built once when the
 * class loads, one per horizontal facing. Each shape is a union of six Block.box parts given in
 * sixteenths of a block, 0 to 16 on each axis. Both getShape and getVisualShape are cancelled at
 * their head and return the precomputed shape picked from the state's FACING value, so the
 * original shape code does not run.
 */
package net.Dallatec.wintercraftmod.mixin.compat.qualityequipment;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.qualityequipment.block.ReforgingStationBlock")
public class ReforgingStationFPSFixMixin {

    // Precomputed shapes per facing, so they are not rebuilt on every call.
    @Unique
    private static final VoxelShape wintercraft$SHAPE_NORTH = Shapes.or(
            Block.box(4, 0, 2, 12, 4, 5),
            Block.box(3, 10, 0, 13, 16, 5),
            Block.box(6, 5, 4, 10, 10, 5),
            Block.box(5, 4, 3, 11, 5, 5),
            Block.box(0, 8, 5, 16, 16, 16),
            Block.box(1, 0, 5, 15, 8, 15)
    );

    /**
     * EAST is NORTH turned a quarter: each part's x range is 16 minus its north z range and its z
     * range is the north x range, e.g. north z 2..5 becomes x 11..14 while x 4..12 becomes z
     * 4..12.
     */
    @Unique
    private static final VoxelShape wintercraft$SHAPE_EAST = Shapes.or(
            Block.box(11, 0, 4, 14, 4, 12),
            Block.box(11, 10, 3, 16, 16, 13),
            Block.box(11, 5, 6, 12, 10, 10),
            Block.box(11, 4, 5, 13, 5, 11),
            Block.box(0, 8, 0, 11, 16, 16),
            Block.box(1, 0, 1, 11, 8, 15)
    );

    /**
     * WEST copies each north z range straight into x (2..5 stays 2..5) and takes z from the north
     * x range, which works here because those x ranges are symmetric about 8.
     */
    @Unique
    private static final VoxelShape wintercraft$SHAPE_WEST = Shapes.or(
            Block.box(2, 0, 4, 5, 4, 12),
            Block.box(0, 10, 3, 5, 16, 13),
            Block.box(4, 5, 6, 5, 10, 10),
            Block.box(3, 4, 5, 5, 5, 11),
            Block.box(5, 8, 0, 16, 16, 16),
            Block.box(5, 0, 1, 15, 8, 15)
    );

    /**
     * SOUTH mirrors NORTH along z with z' = 16 - z and x unchanged, e.g. the north part at z 2..5
     * sits at z 11..14.
     */
    @Unique
    private static final VoxelShape wintercraft$SHAPE_SOUTH = Shapes.or(
            Block.box(4, 0, 11, 12, 4, 14),
            Block.box(3, 10, 11, 13, 16, 16),
            Block.box(6, 5, 11, 10, 10, 12),
            Block.box(5, 4, 11, 11, 5, 13),
            Block.box(0, 8, 0, 16, 16, 11),
            Block.box(1, 0, 1, 15, 8, 11)
    );

    /**
     * Setting a return value on this cancellable callback ends getShape immediately, so the
     * collision context and position are ignored and only facing decides the shape.
     */
    @Inject(method = "getShape", at = @At("HEAD"), cancellable = true)
    private void wintercraft$optimizeShapeCPU(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context, CallbackInfoReturnable<VoxelShape> cir) {
        // getValue throws IllegalArgumentException when the state has no FACING property, so this
        // relies on the block's states defining it.
        Direction dir = state.getValue(HorizontalDirectionalBlock.FACING);
        switch (dir) {
            case NORTH -> cir.setReturnValue(wintercraft$SHAPE_NORTH);
            case EAST -> cir.setReturnValue(wintercraft$SHAPE_EAST);
            case WEST -> cir.setReturnValue(wintercraft$SHAPE_WEST);
            // SOUTH sits in the default branch, so it also answers for any value other than NORTH,
            // EAST or WEST.
            default -> cir.setReturnValue(wintercraft$SHAPE_SOUTH);
        }
    }

    /**
     * Returns the same per-facing instance as getShape, so editing one of the four constants
     * changes the outline and the visual shape together.
     */
    @Inject(method = "getVisualShape", at = @At("HEAD"), cancellable = true)
    private void wintercraft$fixCullingGPU(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context, CallbackInfoReturnable<VoxelShape> cir) {
        Direction dir = state.getValue(HorizontalDirectionalBlock.FACING);
        switch (dir) {
            case NORTH -> cir.setReturnValue(wintercraft$SHAPE_NORTH);
            case EAST -> cir.setReturnValue(wintercraft$SHAPE_EAST);
            case WEST -> cir.setReturnValue(wintercraft$SHAPE_WEST);
            default -> cir.setReturnValue(wintercraft$SHAPE_SOUTH);
        }
    }
}

package net.Dallatec.wintercraftmod.mixin.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import snownee.snow.block.SnowVariant;

/**
 * Targets every block state, so this runs on every destroy-speed query; blocks that are not a
 * SnowVariant fall through to the normal value.
 */
@Mixin(BlockBehaviour.BlockStateBase.class)
public abstract class SnowyPlantHardnessMixin {

    @Shadow public abstract Block getBlock();
    @Shadow public abstract BlockState asState();

    @Inject(method = "getDestroySpeed", at = @At("HEAD"), cancellable = true)
    private void wintercraftmod$fastBreakSnowyPlants(BlockGetter level, BlockPos pos, CallbackInfoReturnable<Float> cir) {
        // Only run if this is a SnowVariant
        if (this.getBlock() instanceof SnowVariant variant) {
            BlockState state = this.asState();
            // The getDestroySpeed call below re-enters this injection for the contained state, and
            // it only ends because that block is not itself a SnowVariant.
            BlockState contained = variant.srm$getRaw(state, level, pos);

            // If the snow wrapper is trying to reveal a plant that normally breaks instantly (hardness 0),
            // return 0.0f to make the SnowLayer break instantly too.
            if (contained != null && !contained.isAir() && contained.getDestroySpeed(level, pos) == 0.0f) {
                // Setting the return value also cancels, so the wrapper's own hardness is never
                // read.
                cir.setReturnValue(0.0f);
            }
        }
    }
}

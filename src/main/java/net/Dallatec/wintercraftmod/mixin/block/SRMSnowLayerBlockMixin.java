package net.Dallatec.wintercraftmod.mixin.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import snownee.snow.block.SRMSnowLayerBlock;
import snownee.snow.block.SnowVariant;

@Mixin(SRMSnowLayerBlock.class)
public class SRMSnowLayerBlockMixin {

    // Inject into the snow layer block's attack method
    @Inject(method = "attack", at = @At("HEAD"), cancellable = true)
    private void wintercraftmod$cancelBuggyDrop(BlockState state, Level worldIn, BlockPos pos, Player player, CallbackInfo ci) {
        // At runtime 'this' is the SRMSnowLayerBlock, which implements SnowVariant.
        if (this instanceof SnowVariant variant) {
            // A null or air contained state means nothing is wrapped, and the attack runs
            // unchanged.
            BlockState contained = variant.srm$getRaw(state, worldIn, pos);

            // If the contained block breaks instantly (hardness 0),
            // cancel the attack so the snow layer doesn't handle the drop itself.
            if (contained != null && !contained.isAir() && contained.getDestroySpeed(worldIn, pos) == 0.0F) {
                // Cancelling at HEAD skips the whole attack method, not only its drop handling,
                // whenever the contained block has zero hardness.
                ci.cancel();
            }
        }
    }
}

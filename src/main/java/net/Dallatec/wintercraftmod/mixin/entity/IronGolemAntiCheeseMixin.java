package net.Dallatec.wintercraftmod.mixin.entity;

import net.Dallatec.wintercraftmod.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(IronGolem.class)
public class IronGolemAntiCheeseMixin {

    @Inject(method = "aiStep", at = @At("HEAD"))
    private void wintercraftmod$antiPillarCheese(CallbackInfo ci) {
        IronGolem golem = (IronGolem) (Object) this;
        Level level = golem.level();

        // Only the server places ice and moves the golem.
        if (level.isClientSide()) return;

        LivingEntity target = golem.getTarget();
        if (target == null || !target.isAlive()) return;

        double yDiff = target.getY() - golem.getY();
        // Y is pinned to the golem's own height, so this is horizontal distance squared; 16.0
        // equals 4 blocks.
        double xzDist = golem.distanceToSqr(target.getX(), golem.getY(), target.getZ());

        // If the target is significantly higher (> 2 blocks) but close horizontally (< 4 blocks)
        if (yDiff > 2.0 && xzDist < 16.0) {

            // Move golem aggressively toward the target.
            golem.getNavigation().moveTo(target, 1.2);

            // Every 10 ticks, pillar the golem up on a block of ice
            if (golem.tickCount % 10 == 0) {

                // blockPosition is the block holding the golem's feet, so the ice fills the space
                // it stands in; the check below fails once that space is no longer replaceable.
                BlockPos pos = golem.blockPosition();

                // Only if the block where the golem stands can be replaced
                if (level.getBlockState(pos).canBeReplaced()) {

                    // Spawn the ice block at the golem's feet position
                    level.setBlock(pos, ModBlocks.GOLEM_ICE.get().defaultBlockState(), Block.UPDATE_ALL);

                    // Lift the golem on top of the new block
                    golem.setPos(golem.getX(), golem.getY() + 1.1, golem.getZ());

                    // --- SOUND LAYERING ---
                    // Play sound at the new block's position
                    // 1. The signature "Freeze" thud
                    level.playSound(null, pos, SoundEvents.PLAYER_HURT_FREEZE, SoundSource.HOSTILE, 1.0F, 1.0F);

                    // 2. A harsher "Glass/Crystal" crack
                    level.playSound(null, pos, SoundEvents.GLASS_PLACE, SoundSource.HOSTILE, 1.5F, 0.5F);

                }
            }
        }
    }
}

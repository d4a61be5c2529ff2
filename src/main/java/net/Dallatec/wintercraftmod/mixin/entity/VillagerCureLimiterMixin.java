package net.Dallatec.wintercraftmod.mixin.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ZombieVillager.class)
public class VillagerCureLimiterMixin {

    /**
     * Only a zombie villager can be cured, so an ordinary villager's interactions and trades are
     * left alone. Running before vanilla means a PASS here blocks a second cure.
     */
    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void wintercraft$limitCure(Player player, InteractionHand hand,
            CallbackInfoReturnable<InteractionResult> cir) {
        ZombieVillager villager = (ZombieVillager) (Object) this;
        Level level = villager.level();

        // Server-side check only
        if (level.isClientSide())
            return;

        // Has this villager already been cured?
        CompoundTag data = villager.getPersistentData();
        // Persistent data is saved with the entity, so the limit survives reloads.
        if (data.getBoolean("wintercraftmod:cured_once")) {
            // Already cured once, prevent another cure
            cir.setReturnValue(InteractionResult.PASS);
            return;
        }

        // Does the player have the right items?
        ItemStack item = player.getItemInHand(hand);
        boolean hasApple = item.is(Items.ENCHANTED_GOLDEN_APPLE);
        boolean hasWeakness = player.hasEffect(MobEffects.WEAKNESS);

        if (hasApple && hasWeakness) {
            // Consume item if not in creative
            if (!player.getAbilities().instabuild) {
                // The item is shrunk before vanilla runs, so vanilla sees the stack one smaller.
                item.shrink(1);
            }

            // Mark as cured permanently; vanilla logic still runs afterwards
            data.putBoolean("wintercraftmod:cured_once", true);
        }
    }
}

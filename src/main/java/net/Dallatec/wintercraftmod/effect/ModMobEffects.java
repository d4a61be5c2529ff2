/*
 * Declares the mod's single mob effect, trauma, on a deferred register that WinterCraftMod
 * attaches to the mod bus. The holder resolves to the MobEffect only after registration has run,
 * so get must not be called before then.
 */
package net.Dallatec.wintercraftmod.effect;

import net.Dallatec.wintercraftmod.WinterCraftMod;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMobEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, WinterCraftMod.MOD_ID);

    // Its amplifier shows how many effects the trauma stack holds.
    public static final DeferredHolder<MobEffect, MobEffect> TRAUMA = MOB_EFFECTS.register("trauma",
            () -> new MobEffect(MobEffectCategory.HARMFUL, 0x5A1010));
}

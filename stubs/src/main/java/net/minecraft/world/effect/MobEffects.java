// Stand-in for Minecraft's MobEffects: the effects the mod names, registered.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("slowness");
    public static final Holder<MobEffect> WEAKNESS = register("weakness");
    public static final Holder<MobEffect> DIG_SLOWDOWN = register("mining_fatigue");
    public static final Holder<MobEffect> HUNGER = register("hunger");
    public static final Holder<MobEffect> BLINDNESS = register("blindness");
    public static final Holder<MobEffect> POISON = register("poison");
    public static final Holder<MobEffect> DARKNESS = register("darkness");
    public static final Holder<MobEffect> UNLUCK = register("unluck");
    public static final Holder<MobEffect> INFESTED = register("infested");

    private static Holder<MobEffect> register(String id) {
        // Every effect gets color 0 here, unlike Minecraft, where each effect has its own color.
        return BuiltInRegistries.MOB_EFFECT.register(ResourceLocation.parse(id), new MobEffect(MobEffectCategory.HARMFUL, 0));
    }
}

// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

public class MobEffect {
    public final MobEffectCategory category;

    public MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }
}

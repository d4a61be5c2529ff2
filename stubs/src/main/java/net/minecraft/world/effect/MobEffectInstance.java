// Stand-in for Minecraft's MobEffectInstance, with NeoForge's cures (milk by default).
package net.minecraft.world.effect;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    public final Holder<MobEffect> effect;
    public final int duration, amplifier;
    private final Set<String> cures = new HashSet<>(Set.of("milk"));

    /**
     * The ambient, visible and showIcon flags are dropped here, unlike Minecraft, which stores
     * them on the instance.
     */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Set<String> getCures() {
        return cures;
    }
}

// Stand-in for Minecraft's LivingEntity: health, effects and hands.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float health = 20;
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

    public LivingEntity(Level level) {
        super(level);
    }

    public boolean isAlive() { return health > 0; }
    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect.value()); }
    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

    /**
     * The raw amount is subtracted and the result is always true, unlike Minecraft, which applies
     * armor and invulnerability and can refuse.
     */
    public boolean hurt(DamageSource source, float amount) {
        health -= amount;
        return true;
    }

    /**
     * An existing instance of the effect is replaced outright, unlike Minecraft, which merges the
     * two.
     */
    public boolean addEffect(MobEffectInstance instance) {
        effects.put(instance.effect.value(), instance);
        return true;
    }
}

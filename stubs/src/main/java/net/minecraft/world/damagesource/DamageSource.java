// Stand-in for Minecraft's DamageSource, by type.
package net.minecraft.world.damagesource;

public record DamageSource(String type) {
}

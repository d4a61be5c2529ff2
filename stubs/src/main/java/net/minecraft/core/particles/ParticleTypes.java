// Stand-in for Minecraft's ParticleTypes, by id.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String LARGE_SMOKE = "minecraft:large_smoke";
    public static final String SNOWFLAKE = "minecraft:snowflake";
}

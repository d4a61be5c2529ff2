// Stand-in for Minecraft's SoundEvents, by id.
package net.minecraft.sounds;

/**
 * Plain id strings, not SoundEvent objects.
 */
public class SoundEvents {
    public static final String FIRE_EXTINGUISH = "minecraft:block.fire.extinguish";
    public static final String PLAYER_HURT_FREEZE = "minecraft:entity.player.hurt_freeze";
    public static final String GLASS_PLACE = "minecraft:block.glass.place";
}

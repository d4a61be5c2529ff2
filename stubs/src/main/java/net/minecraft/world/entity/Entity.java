// Stand-in for Minecraft's Entity: position, level, tick count, frozen ticks and NeoForge's persistent data.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;

public class Entity {
    public int tickCount;
    public int ticksFrozen;
    private final Level level;
    private double x, y, z;
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public CompoundTag getPersistentData() { return persistentData; }
    /**
     * A new DamageSources is built on each call, unlike Minecraft, which returns the one its level
     * shares.
     */
    public DamageSources damageSources() { return new DamageSources(); }
    public void setTicksFrozen(int ticks) { ticksFrozen = ticks; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double distanceToSqr(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }
}

// Stand-in for Minecraft's ServerLevel: saved data, entities, sky checks, and particles it prints.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();

    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension, false);
    }

    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public Iterable<Entity> getAllEntities() { return entities; }
    // Every stand-in chunk is loaded and ticking.
    public boolean isPositionEntityTicking(BlockPos pos) { return true; }

    /**
     * Any non-air block above at this x and z hides the sky; the game checks for full sky light,
     * which glass lets through.
     */
    public boolean canSeeSky(BlockPos pos) {
        return blocks.entrySet().stream().noneMatch(e -> e.getKey().getX() == pos.getX() && e.getKey().getZ() == pos.getZ()
                && e.getKey().getY() > pos.getY() && !e.getValue().isAir());
    }

    public void sendParticles(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.println("[particles] " + count + " " + type + " at " + x + ", " + y + ", " + z);
    }
}

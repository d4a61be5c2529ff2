/*
 * Applies winter exposure to villagers in the overworld once every 20 game ticks. Each pass, every
 * villager that stands in an entity-ticking chunk under open sky gets its frost counter raised.
 * Its freeze ticks are set, snowflake particles are spawned, and its walk target is dropped. Every
 * fifth pass it also takes freeze damage. The counter lives in the villager's persistent data and
 * is only ever increased here.
 */
package net.Dallatec.wintercraftmod;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.Villager;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class VillageFreezeSystem {

    @SubscribeEvent
    public void onServerTick(ServerTickEvent.Post event) {
        ServerLevel level = event.getServer().overworld();
        // Only the overworld's game time and entities are checked, so villagers in other
        // dimensions are never affected.
        if (level.getGameTime() % 20 != 0)
            return;

        for (Entity entity : level.getAllEntities()) {
            if (entity instanceof Villager v) {
                if (level.isPositionEntityTicking(v.blockPosition()) && level.canSeeSky(v.blockPosition())) {
                    applyCurse(level, v);
                }
            }
        }
    }

    private void applyCurse(ServerLevel level, Villager v) {
        CompoundTag data = v.getPersistentData();
        int frost = data.getInt("wintercraft_frost");
        frost++;
        data.putInt("wintercraft_frost", frost);

        v.setTicksFrozen(140);

        spawnColdParticles(level, v);

        triggerPanic(v);

        // The counter is raised before this check, so the 5th, 10th, 15th and later exposures each
        // deal 2 freeze damage. The "> 4" test adds nothing beyond the modulo.
        if (frost > 4 && frost % 5 == 0) {
            v.hurt(v.damageSources().freeze(), 2.0f);
        }
    }

    private void triggerPanic(Villager v) {
        // Clearing WALK_TARGET memory drops the villager's current walk target
        v.getBrain().eraseMemory(MemoryModuleType.WALK_TARGET);
    }

    private void spawnColdParticles(ServerLevel level, Villager v) {
        level.sendParticles(ParticleTypes.SNOWFLAKE, v.getX(), v.getY() + 1, v.getZ(),
                4, 0.3, 0.3, 0.3, 0.01);
    }
}

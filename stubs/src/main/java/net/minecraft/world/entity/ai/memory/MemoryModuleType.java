// Stand-in for Minecraft's MemoryModuleType.
package net.minecraft.world.entity.ai.memory;

public class MemoryModuleType {
    public static final MemoryModuleType WALK_TARGET = new MemoryModuleType();
}

// Stand-in for Minecraft's Brain: its memories.
package net.minecraft.world.entity.ai;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain {
    private final Map<MemoryModuleType, Object> memories = new HashMap<>();

    /**
     * A null value still counts as present here, unlike Minecraft, where it clears the memory.
     */
    public void setMemory(MemoryModuleType type, Object value) { memories.put(type, value); }
    public void eraseMemory(MemoryModuleType type) { memories.remove(type); }
    public boolean hasMemoryValue(MemoryModuleType type) { return memories.containsKey(type); }
}

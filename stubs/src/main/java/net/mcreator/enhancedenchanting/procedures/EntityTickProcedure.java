// Stand-in for Enhanced Enchanting's EntityTickProcedure: work on every entity tick.
package net.mcreator.enhancedenchanting.procedures;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class EntityTickProcedure {
    public static int runs;

    @SubscribeEvent
    public static void onEntityTick(EntityTickEvent.Pre event) {
        runs++;
    }
}

// Stand-in for Quality Equipment's AutoReforgeProcedure: a reforge check on every player tick.
package net.qualityequipment.procedures;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class AutoReforgeProcedure {
    public static int checks;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        checks++;
    }
}

// Stand-in for NeoForge's IPayloadContext, which the network layer hands to a payload's handler.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();

    // Runs the task on the main thread.
    void enqueueWork(Runnable task);
}

// Stand-in for Minecraft's MinecraftServer: its overworld.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    /**
     * One fixed level per server.
     */
    private final ServerLevel overworld = new ServerLevel(Level.OVERWORLD);

    public ServerLevel overworld() {
        return overworld;
    }
}

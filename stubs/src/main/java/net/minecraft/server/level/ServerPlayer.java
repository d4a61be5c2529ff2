// Stand-in for Minecraft's ServerPlayer: the packets sent to its client.
package net.minecraft.server.level;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Object> sent = new CopyOnWriteArrayList<>();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }
}

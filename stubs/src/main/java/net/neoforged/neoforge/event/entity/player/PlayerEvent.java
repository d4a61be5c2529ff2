// Stand-in for NeoForge's PlayerEvent and the two the mod hears.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class PlayerEvent extends Event {
    private final Player player;

    protected PlayerEvent(Player player) {
        this.player = player;
    }

    public Player getEntity() { return player; }

    /**
     * Has no wasDeath flag, unlike NeoForge's Clone event.
     */
    public static class Clone extends PlayerEvent {
        private final Player original;

        public Clone(Player player, Player original) {
            super(player);
            this.original = original;
        }

        public Player getOriginal() { return original; }
    }

    public static class PlayerRespawnEvent extends PlayerEvent {
        private final boolean endConquered;

        public PlayerRespawnEvent(Player player, boolean endConquered) {
            super(player);
            this.endConquered = endConquered;
        }

        public boolean isEndConquered() { return endConquered; }
    }
}

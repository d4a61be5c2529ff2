// Stand-in for Minecraft's Villager: a brain, and a trade that opens on interaction.
package net.minecraft.world.entity.npc;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Villager extends Mob {
    private final Brain brain = new Brain();

    public Villager(Level level) {
        super(level);
    }

    public Brain getBrain() { return brain; }

    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.SUCCESS;
    }
}

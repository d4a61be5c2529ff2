// Stand-in for Minecraft's ZombieVillager: its own interaction does nothing here.
package net.minecraft.world.entity.monster;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ZombieVillager extends Mob {
    public ZombieVillager(Level level) {
        super(level);
    }

    /**
     * Always passes, unlike Minecraft, where a golden apple starts curing a weakened one.
     */
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }
}

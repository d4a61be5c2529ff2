// Stand-in for Minecraft's IronGolem.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class IronGolem extends Mob {
    public int attackAnimationTick;

    public IronGolem(Level level) {
        super(level);
    }

    /**
     * Only the attack animation counts down here, unlike Minecraft's full AI step.
     */
    public void aiStep() {
        if (attackAnimationTick > 0) attackAnimationTick--;
    }
}

// Stand-in for Minecraft's Mob: a target and a navigation.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private LivingEntity target;
    /**
     * Same plain navigation for all mobs, unlike Minecraft's createNavigation.
     */
    private final PathNavigation navigation = new PathNavigation();

    public Mob(Level level) {
        super(level);
    }

    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public PathNavigation getNavigation() { return navigation; }
}

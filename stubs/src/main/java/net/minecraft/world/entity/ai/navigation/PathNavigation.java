// Stand-in for Minecraft's PathNavigation: where the mob is heading.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    public Entity target;

    public boolean moveTo(Entity target, double speed) {
        this.target = target;
        return true;
    }
}

// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource freeze() {
        return new DamageSource("freeze");
    }
}

// Stand-in for Quark's FeedingTroughModule: finds who tempts an animal.
package org.violetmoon.quark.content.automation.module;

import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class FeedingTroughModule {
    /**
     * This stub ignores troughs and distance and returns any player holding tempting food, unlike
     * Quark, which looks for a nearby trough.
     */
    public static Player modifyTempt(ServerLevel level, Animal animal, Predicate<ItemStack> temptations) {
        for (Entity entity : level.getAllEntities())
            if (entity instanceof Player player && temptations.test(player.getItemInHand(InteractionHand.MAIN_HAND)))
                return player;
        return null;
    }
}

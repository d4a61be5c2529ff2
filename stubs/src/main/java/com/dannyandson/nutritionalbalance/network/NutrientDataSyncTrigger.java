// Stand-in for Nutritional Balance's NutrientDataSyncTrigger: a client asks for an item's nutrients.
package com.dannyandson.nutritionalbalance.network;

import com.dannyandson.nutritionalbalance.nutrients.WorldNutrients;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record NutrientDataSyncTrigger(Item item) {
    // Scans and answers at once, on the thread that received the packet.
    public static void handle(NutrientDataSyncTrigger packet, IPayloadContext ctx) {
        if (ctx.player() instanceof ServerPlayer player)
            ModNetworkHandler.sendToClient(new NutrientDataSync(packet.item(), WorldNutrients.getNutrients(packet.item(), player.level())), player);
    }
}

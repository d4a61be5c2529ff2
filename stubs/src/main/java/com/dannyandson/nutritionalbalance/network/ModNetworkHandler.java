// Stand-in for Nutritional Balance's ModNetworkHandler.
package com.dannyandson.nutritionalbalance.network;

import net.minecraft.server.level.ServerPlayer;

public class ModNetworkHandler {
    public static void sendToClient(NutrientDataSync packet, ServerPlayer player) {
        // Records the packet on the player; nothing goes over a network.
        player.sent.add(packet);
    }
}

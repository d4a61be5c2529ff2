// Stand-in for Nutritional Balance's NutrientDataSync: an item's nutrients, sent to the client.
package com.dannyandson.nutritionalbalance.network;

import com.dannyandson.nutritionalbalance.nutrients.Nutrient;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;

public record NutrientDataSync(Item item, List<Nutrient> nutrients) {
    /**
     * Encodes only; the game's StreamCodec also decodes.
     */
    public static final StreamCodec<FriendlyByteBuf, NutrientDataSync> STREAM_CODEC = new StreamCodec<>() {
        public void encode(FriendlyByteBuf buf, NutrientDataSync packet) {
            buf.writeUtf(String.valueOf(BuiltInRegistries.ITEM.getKey(packet.item())));
            buf.writeVarInt(packet.nutrients().size());
            for (Nutrient nutrient : packet.nutrients()) buf.writeUtf(nutrient.name());
        }
    };
}

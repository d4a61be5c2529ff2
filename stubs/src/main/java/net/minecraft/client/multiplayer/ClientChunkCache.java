// Stand-in for Minecraft's ClientChunkCache: the client's chunks by x and z.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.chunk.LevelChunk;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ClientChunkCache {
    private static final Logger LOGGER = LogManager.getLogger();
    public final Map<List<Integer>, LevelChunk> chunks = new HashMap<>();

    public void replaceBiomes(int x, int z, FriendlyByteBuf buf) {
        LevelChunk chunk = chunks.get(List.of(x, z));
        if (chunk == null) {
            LOGGER.warn("Ignoring chunk since it's not present: {}, {}", x, z);
        } else {
            // Takes the biomes as one string, where the game reads them as section data.
            chunk.biomes = buf.readUtf();
        }
    }
}

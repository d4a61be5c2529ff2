// Stand-in for Minecraft's StreamCodec: the encoding half.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
    void encode(B buf, V value);
}

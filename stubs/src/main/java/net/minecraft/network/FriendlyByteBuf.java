// Stand-in for Minecraft's FriendlyByteBuf: values read back in the order written.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

public class FriendlyByteBuf {
    private final Deque<Object> data = new ArrayDeque<>();

    public void writeVarInt(int value) { data.add(value); }
    public int readVarInt() { return (Integer) data.remove(); }
    public void writeUtf(String value) { data.add(value); }
    public String readUtf() { return (String) data.remove(); }
}

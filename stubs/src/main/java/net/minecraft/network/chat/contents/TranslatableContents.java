// Stand-in for Minecraft's TranslatableContents.
package net.minecraft.network.chat.contents;

public record TranslatableContents(String key, Object... args) {
    public String getKey() { return key; }

    /**
     * Bare key, unlike Minecraft's toString.
     */
    @Override
    public String toString() { return key; }
}

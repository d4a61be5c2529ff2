// Stand-in for Minecraft's Style: the formats of a text.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public record Style(List<ChatFormatting> formats) {
    public static final Style EMPTY = new Style(List.of());

    public Style applyFormats(ChatFormatting... more) {
        List<ChatFormatting> all = new ArrayList<>(formats);
        all.addAll(List.of(more));
        return new Style(all);
    }
}

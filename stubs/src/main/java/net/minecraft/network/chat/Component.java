// Stand-in for Minecraft's Component: literal or translatable contents with a style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.contents.TranslatableContents;

public class Component {
    private final Object contents;
    private final Style style;

    private Component(Object contents, Style style) {
        this.contents = contents;
        this.style = style;
    }

    public static Component literal(String text) {
        return new Component(text, Style.EMPTY);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(new TranslatableContents(key, args), Style.EMPTY);
    }

    public Object getContents() { return contents; }
    public Style getStyle() { return style; }
    public Component setStyle(Style style) { return new Component(contents, style); }
    public Component withStyle(ChatFormatting... formats) { return setStyle(style.applyFormats(formats)); }

    // Translatable text shows its key: the stand-in has no language files.
    public String getString() {
        return contents.toString();
    }
}

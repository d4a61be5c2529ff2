package net.Dallatec.wintercraftmod.util;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class WinterObfuscator {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";

    /**
     * Replaces the line's text with random letters of the same length, keeping its style. The seed comes from the
     * stack's item and the salt, so a line scrambles the same way on every draw instead of flickering.
     */
    public static Component obfuscateComponent(Component line, ItemStack stack, String salt) {
        Random random = new Random(31L * salt.hashCode() + stack.getItem().hashCode());
        StringBuilder text = new StringBuilder();
        for (char c : line.getString().toCharArray())
            text.append(Character.isWhitespace(c) ? c : LETTERS.charAt(random.nextInt(LETTERS.length())));
        return Component.literal(text.toString()).setStyle(line.getStyle());
    }
}

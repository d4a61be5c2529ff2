// Stand-in for Minecraft's Enchantment; enchantments live in a data-driven registry.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}

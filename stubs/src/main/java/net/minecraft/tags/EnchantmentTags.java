// Stand-in for Minecraft's EnchantmentTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class EnchantmentTags {
    public static final TagKey<Enchantment> CURSE = TagKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("curse"));
}

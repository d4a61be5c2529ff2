// Stand-in for Enchantment Descriptions: a description line for each enchantment in a tooltip.
package net.darkhax.enchdesc.common.impl;

import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(value = Dist.CLIENT)
public class EnchdescMod {
    private static final EnchdescMod INSTANCE = new EnchdescMod();

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemEnchantments enchantments = EnchantmentHelper.getEnchantmentsForCrafting(event.getItemStack());
        // Adds each description, unstyled, at the end of the tooltip; the mod itself puts each one
        // under its enchantment's line.
        for (Holder<Enchantment> enchantment : enchantments.keySet())
            INSTANCE.insertDescriptions(enchantment, enchantments.getLevel(enchantment), event.getToolTip()::add);
    }

    public void insertDescriptions(Holder<Enchantment> enchantment, int level, Consumer<Component> lines) {
        ResourceLocation id = ((Holder.Reference<Enchantment>) enchantment).key().location();
        lines.accept(Component.translatable("enchantment." + id.namespace() + "." + id.getPath() + ".desc"));
    }
}

package net.Dallatec.wintercraftmod.util;

import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = "wintercraftmod", value = Dist.CLIENT)
public class TooltipContextHolder {
    // The stack whose tooltip is being built; Enchantment Descriptions' lines have no stack of their own.
    public static ItemStack currentStack;

    // HIGHEST runs before Enchantment Descriptions adds its lines.
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onItemTooltip(ItemTooltipEvent event) {
        currentStack = event.getItemStack();
    }
}

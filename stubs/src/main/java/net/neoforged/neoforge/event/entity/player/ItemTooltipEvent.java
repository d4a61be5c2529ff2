// Stand-in for NeoForge's ItemTooltipEvent.
package net.neoforged.neoforge.event.entity.player;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;

/**
 * Carries no player, unlike NeoForge's, which extends PlayerEvent.
 */
public class ItemTooltipEvent extends Event {
    private final ItemStack stack;
    private final Item.TooltipContext context;
    private final List<Component> toolTip;

    public ItemTooltipEvent(ItemStack stack, Item.TooltipContext context, List<Component> toolTip) {
        this.stack = stack;
        this.context = context;
        this.toolTip = toolTip;
    }

    public ItemStack getItemStack() { return stack; }
    public Item.TooltipContext getContext() { return context; }
    public List<Component> getToolTip() { return toolTip; }
}

package net.Dallatec.wintercraftmod;

import fuzs.sneakycurses.handler.CurseRevealHandler;

import java.util.List;

import net.Dallatec.wintercraftmod.util.WinterObfuscator;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientChatReceivedEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(modid = "wintercraftmod", value = Dist.CLIENT)
public class ClientTooltipHandler {
    /**
     * True when the stack still has unrevealed curses according to CurseRevealHandler, or when its
     * custom data carries the "wintercraft_gamble" key. A stack without a CUSTOM_DATA component
     * falls through to false, so the whole check depends only on the curse state.
     */
    public static boolean shouldObfuscate(ItemStack stack) {
        if (!CurseRevealHandler.allCursesRevealed(stack))
            return true;
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            if (customData.contains("wintercraft_gamble"))
                return true;
        }
        return false;
    }

    /**
     * LOWEST priority makes this listener run after the other listeners, so lines they added to
     * the tooltip are already present and can be rewritten in place.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        if (stack.isEmpty())
            return;
        List<Component> tooltip = event.getToolTip();
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(stack.getItem());

        if (itemId != null && itemId.toString().equals("sereneseasons:calendar")) {
            for (int i = 0; i < tooltip.size(); i++) {
                String text = tooltip.get(i).getString();
                // The cheap contains("/") test runs before the regex. Any line with digits on both
                // sides of a slash, such as "12/24", matches, and every matching line is replaced,
                // not only the first one.
                if (text.contains("/") && text.matches(".*\\d+/\\d+.*")) {
                    tooltip.set(i, Component
                            .literal("Time: ∞ (Eternal Winter)")
                            .withStyle(ChatFormatting.AQUA));
                }
            }
        }

        if (stack.isEnchanted() || stack.has(DataComponents.STORED_ENCHANTMENTS)) {
            // Enchanted stacks that need no hiding end the handler here. Enchanted books are
            // included through STORED_ENCHANTMENTS.
            if (!shouldObfuscate(stack))
                return;

            HolderLookup.Provider registries = event.getContext().registries();
            if (registries == null)
                return;

            HolderLookup.RegistryLookup<Enchantment> enchantments = registries
                    .lookup(Registries.ENCHANTMENT).orElse(null);
            if (enchantments == null)
                return;

            for (int i = 0; i < tooltip.size(); i++) {
                Component line = tooltip.get(i);
                if (line.getContents() instanceof TranslatableContents translatable) {
                    String key = translatable.getKey();
                    if (key.startsWith("enchantment.")) {
                        // A key such as "enchantment.minecraft.sharpness" splits into three parts
                        // and becomes the id minecraft:sharpness. With more than three parts, only
                        // the second and third parts are used. Keys with fewer than three parts
                        // are skipped.
                        String[] parts = key.split("\\.");
                        if (parts.length >= 3) {
                            ResourceLocation id = ResourceLocation.tryParse(parts[1] + ":" + parts[2]);
                            if (id != null) {
                                Holder.Reference<Enchantment> holder = enchantments
                                        .get(ResourceKey
                                                .create(Registries.ENCHANTMENT, id))
                                        .orElse(null);
                                if (holder != null && !holder.is(EnchantmentTags.CURSE)) {
                                    tooltip.set(i, WinterObfuscator.obfuscateComponent(line, stack,
                                            "name_" + id.toString()));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onOverlayMessage(ClientChatReceivedEvent event) {
        String message = event.getMessage().getString();
        // Both words must appear, for example in "Winter Day 3". The English branch is tested
        // first, so a message that contains "Winter", "Zima" and "Day" gets the English
        // replacement.
        if (message.contains("Winter") && message.contains("Day")) {
            event.setMessage(Component.literal("Eternal Winter - Time Froze")
                    .withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD));
        } else if (message.contains("Zima") && (message.contains("Dzień") || message.contains("Day"))) {
            event.setMessage(Component.literal("Wieczna Zima - Czas zamarzł")
                    .withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD));
        }
    }
}

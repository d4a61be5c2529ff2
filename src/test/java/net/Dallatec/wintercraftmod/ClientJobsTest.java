/*
 * Tests client-side behaviour by posting tooltip and chat events to the game bus and by driving
 * client objects directly. It covers calendar tooltips, hidden enchantment names and curse
 * descriptions, season chat lines, loading music, and biome updates for chunks that are not
 * loaded. A private enchantment registry holding sharpness and binding backs the tooltip tests,
 * and binding is tagged as a curse once before any test runs.
 */
package net.Dallatec.wintercraftmod;

import static net.Dallatec.wintercraftmod.Game.post;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.util.*;
import javax.sound.sampled.AudioSystem;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.ClientChunkCache;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.chunk.LevelChunk;
import net.neoforged.neoforge.client.event.ClientChatReceivedEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import org.junit.jupiter.api.*;

class ClientJobsTest {
    static final Registry<Enchantment> ENCHANTMENTS = new Registry<>(Registries.ENCHANTMENT);
    static final Holder.Reference<Enchantment> SHARPNESS = ENCHANTMENTS.register(ResourceLocation.parse("sharpness"), new Enchantment());
    static final Holder.Reference<Enchantment> BINDING = ENCHANTMENTS.register(ResourceLocation.parse("binding_curse"), new Enchantment());
    /**
     * Answers every registry key with the enchantment registry, so tooltip code that resolves
     * enchantments through the context finds the two entries above; the cast through Object
     * bridges the generic types.
     */
    static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {
        @SuppressWarnings("unchecked")
        public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
            return Optional.of((HolderLookup.RegistryLookup<T>) (Object) ENCHANTMENTS);
        }
    };

    @BeforeAll
    static void boot() {
        Game.boot();
        // The curse tag is what lets tooltip code tell binding apart from sharpness.
        BINDING.tags.add(EnchantmentTags.CURSE);
    }

    /**
     * Posts a tooltip event over a mutable copy of the lines and returns that same list, so a test
     * sees what the handlers added, removed or replaced.
     */
    static List<Component> tooltip(ItemStack stack, Component... lines) {
        List<Component> tooltip = new ArrayList<>(List.of(lines));
        post(new ItemTooltipEvent(stack, Item.TooltipContext.of(REGISTRIES), tooltip));
        return tooltip;
    }

    /**
     * Builds a torch carrying sharpness 3 and binding 1 in the given component, with the reveal
     * flags read from customData. curseDescriptionsWaitForTheReveal relies on later changes to
     * that tag reaching a stack already built.
     */
    static ItemStack enchanted(DataComponentType<ItemEnchantments> type, CompoundTag customData) {
        ItemStack stack = new ItemStack(Items.TORCH);
        stack.set(type, new ItemEnchantments(Map.of(SHARPNESS, 3, BINDING, 1)));
        stack.set(DataComponents.CUSTOM_DATA, new CustomData(customData));
        return stack;
    }

    @Test
    void calendarsShowEternalWinter() {
        ItemStack calendar = new ItemStack(Items.register("sereneseasons:calendar"));
        // The day line is replaced by an aqua eternal-winter line while the season name stays, and
        // a plain bucket keeps its day line.
        List<Component> lines = tooltip(calendar, Component.literal("Winter"), Component.literal("Day 3/8"));
        assertEquals("Winter", lines.get(0).getString());
        assertEquals("Time: ∞ (Eternal Winter)", lines.get(1).getString());
        assertEquals(List.of(ChatFormatting.AQUA), lines.get(1).getStyle().formats());
        assertEquals("Day 3/8", tooltip(new ItemStack(Items.BUCKET), Component.literal("Day 3/8")).get(0).getString());
    }

    @Test
    void enchantmentNamesStayHiddenUntilCursesAreRevealed() {
        Component name = Component.translatable("enchantment.minecraft.sharpness").withStyle(ChatFormatting.GOLD);
        Component curse = Component.translatable("enchantment.minecraft.binding_curse");
        CompoundTag data = new CompoundTag();
        for (ItemStack stack : List.of(enchanted(DataComponents.ENCHANTMENTS, data), enchanted(DataComponents.STORED_ENCHANTMENTS, data))) {
            // For both enchantment component types, the hidden name has different text of the same
            // length and style. It scrambles the same way on every build, and the curse line comes
            // back as the very same object.
            Component hidden = tooltip(stack, name, curse).get(0);
            assertNotEquals(name.getString(), hidden.getString());
            assertEquals(name.getString().length(), hidden.getString().length());
            assertEquals(name.getStyle(), hidden.getStyle());
            assertEquals(hidden.getString(), tooltip(stack, name).get(0).getString());
            assertSame(curse, tooltip(stack, name, curse).get(1));
        }
        // Setting curses_revealed shows the true name, but wintercraft_gamble hides it again even
        // with curses revealed.
        data.putBoolean("curses_revealed", true);
        ItemStack revealed = enchanted(DataComponents.ENCHANTMENTS, data);
        assertSame(name, tooltip(revealed, name).get(0));
        data.putBoolean("wintercraft_gamble", true);
        assertNotEquals(name.getString(), tooltip(revealed, name).get(0).getString());
    }

    static String chat(String text) {
        return post(new ClientChatReceivedEvent(Component.literal(text))).getMessage().getString();
    }

    @Test
    void seasonChatBecomesEternalWinter() {
        // English and Polish winter season lines become the matching eternal-winter text. A Polish
        // season with an English day still gets the Polish text, and a line that is not a season
        // report passes through unchanged.
        assertEquals("Eternal Winter - Time Froze", chat("Early Winter, Day 3"));
        assertEquals("Wieczna Zima - Czas zamarzł", chat("Wczesna Zima, Dzień 3"));
        assertEquals("Wieczna Zima - Czas zamarzł", chat("Zima, Day 3"));
        assertEquals("Winter is coming", chat("Winter is coming"));
    }

    @Test
    void curseDescriptionsWaitForTheReveal() {
        CompoundTag data = new CompoundTag();
        ItemStack sword = enchanted(DataComponents.ENCHANTMENTS, data);
        // With no lines given, the handlers add exactly one line before the reveal, and it is not
        // the curse's description; after the reveal, both descriptions appear.
        List<String> hidden = tooltip(sword).stream().map(Component::getString).toList();
        assertEquals(1, hidden.size());
        assertFalse(hidden.contains("enchantment.minecraft.binding_curse.desc"));
        data.putBoolean("curses_revealed", true);
        List<String> shown = tooltip(sword).stream().map(Component::getString).sorted().toList();
        assertEquals(List.of("enchantment.minecraft.binding_curse.desc", "enchantment.minecraft.sharpness.desc"), shown);
    }

    @Test
    void loadingMusicStartsBeforeTheGameAndTheTitleScreenStopsIt() {
        // Runs only where no audio mixer exists, so the music's failure message is sure to be
        // printed.
        assumeTrue(AudioSystem.getMixerInfo().length == 0, "the machine has an audio line");
        // The failure message is printed first because the music starts before the game. The
        // console then shows the title screen being set before the test's own screen.
        String out = Game.printed(() -> new Minecraft().setScreen(new Screen()));
        assertTrue(out.startsWith("[WinterCraft] No audio line for the loading music"), out);
        assertTrue(out.contains("[screen] TitleScreen\n[screen] Screen"), out);
        new Minecraft().setScreen(new TitleScreen());
    }

    @Test
    void missingChunksAreSkippedWithoutAWarning() {
        ClientChunkCache cache = new ClientChunkCache();
        LevelChunk chunk = new LevelChunk();
        // Only chunk (1, 2) is loaded, keyed by its coordinate pair.
        cache.chunks.put(List.of(1, 2), chunk);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeUtf("snowy_taiga");
        // LOGGED is cleared so that only warnings from the two calls below count.
        Game.LOGGED.clear();
        // Chunk (5, 5) is absent and is skipped with nothing logged. The later call still finds
        // the biome in the buffer and applies it to the loaded chunk.
        cache.replaceBiomes(5, 5, buf);
        cache.replaceBiomes(1, 2, buf);
        assertEquals("snowy_taiga", chunk.biomes);
        assertEquals(List.of(), Game.LOGGED);
    }
}

/*
 * Tests the server-side handlers by posting game events and reading world, player and console
 * state. It covers ice melting and water refusal in the Nether, seasons pinned to mid-winter,
 * trauma effects stacking across deaths, villagers freezing under open sky, and the log filter.
 * Each test gets fresh Nether and overworld levels and a player in the Nether, and console text
 * records sounds, particles and messages.
 */
package net.Dallatec.wintercraftmod;

import static net.Dallatec.wintercraftmod.Game.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.Dallatec.wintercraftmod.effect.ModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.level.*;
import net.neoforged.neoforge.event.tick.*;
import org.apache.logging.log4j.*;
import org.junit.jupiter.api.*;
import sereneseasons.season.*;

class ServerEventsTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    final ServerLevel nether = new ServerLevel(Level.NETHER), overworld = new ServerLevel(Level.OVERWORLD);
    final ServerPlayer player = new ServerPlayer(nether);

    @BeforeAll
    static void boot() {
        Game.boot();
    }

    /**
     * Posts a place event for the block's default state at POS and reports whether a handler
     * cancelled it.
     */
    boolean placeCancelled(Level level, Block block) {
        return post(new BlockEvent.EntityPlaceEvent(player, level, POS, block.defaultBlockState())).isCanceled();
    }

    @Test
    void iceMeltsWhenSurvivalPlayersPlaceItInTheNether() {
        // Packed ice placed in the Nether is cancelled with an extinguish sound, 12 large smoke
        // particles and an action-bar message. Stone in the Nether, ice in the overworld, and blue
        // ice from a player with instabuild all go through.
        String out = printed(() -> assertTrue(placeCancelled(nether, Blocks.PACKED_ICE)));
        assertTrue(out.contains("[sound] minecraft:block.fire.extinguish"), out);
        assertTrue(out.contains("[particles] 12 minecraft:large_smoke"), out);
        assertTrue(out.contains("[action bar] "), out);
        assertFalse(placeCancelled(nether, Blocks.STONE));
        assertFalse(placeCancelled(overworld, Blocks.ICE));
        player.getAbilities().instabuild = true;
        assertFalse(placeCancelled(nether, Blocks.BLUE_ICE));
    }

    static PlayerInteractEvent.RightClickBlock useWaterOnCauldron(ServerPlayer player) {
        // A fresh cauldron is set on each call, so every call starts from the same block.
        player.level().setBlock(POS, Blocks.CAULDRON.defaultBlockState(), Block.UPDATE_ALL);
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.WATER_BUCKET));
        return post(new PlayerInteractEvent.RightClickBlock(player, MAIN_HAND, POS));
    }

    @Test
    void netherCauldronsRefuseWater() {
        String out = printed(() -> {
            PlayerInteractEvent.RightClickBlock event = useWaterOnCauldron(player);
            assertTrue(event.isCanceled());
            // The event is cancelled with FAIL as its result, and afterwards the water bucket has
            // become an empty bucket.
            assertEquals(InteractionResult.FAIL, event.getCancellationResult());
        });
        assertTrue(player.getItemInHand(MAIN_HAND).is(Items.BUCKET));
        assertTrue(out.contains("[sound]") && out.contains("[action bar]"), out);
        player.getAbilities().instabuild = true;
        // An instabuild player is refused too but keeps the water bucket, while an overworld
        // cauldron accepts water.
        assertTrue(useWaterOnCauldron(player).isCanceled());
        assertTrue(player.getItemInHand(MAIN_HAND).is(Items.WATER_BUCKET));
        assertFalse(useWaterOnCauldron(new ServerPlayer(overworld)).isCanceled());
    }

    @Test
    void seasonsStayInMidWinter() {
        // Loading the level sets the season tick to ten sub-seasons plus half of one and marks the
        // data dirty so it is saved. A level tick then puts back any other value, here 7.
        post(new LevelEvent.Load(overworld));
        SeasonSavedData data = overworld.getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(SeasonSavedData::new, SeasonSavedData::load, null), "seasons");
        int subSeason = SeasonTime.ZERO.getSubSeasonDuration();
        assertEquals(subSeason * 10 + subSeason / 2, data.seasonCycleTicks);
        assertTrue(data.isDirty());
        data.seasonCycleTicks = 7;
        post(new LevelTickEvent.Pre(overworld));
        assertEquals(subSeason * 10 + subSeason / 2, data.seasonCycleTicks);
    }

    static ListTag trauma(ServerPlayer player) {
        // Tag type 10 is the compound type, so the list is read as compound entries.
        return player.getPersistentData().getList("wintercraft_trauma_storage", 10);
    }

    @Test
    void deathsStackTraumaUntilItExpires() {
        // A respawn that is not an End exit sends the trauma message and stores one entry. It
        // gives the picked effect at amplifier 0 together with the trauma mark at amplifier 0,
        // both with the same duration, and the picked effect has no cures.
        String out = printed(() -> post(new PlayerEvent.PlayerRespawnEvent(player, false)));
        assertTrue(out.contains("[chat] wintercraft.trauma.message"), out);
        CompoundTag first = trauma(player).getCompound(0);
        MobEffect picked = BuiltInRegistries.MOB_EFFECT.getHolder(ResourceLocation.parse(first.getString("id"))).orElseThrow().value();
        MobEffectInstance effect = player.effects.get(picked), mark = player.effects.get(ModMobEffects.TRAUMA.get());
        assertEquals(List.of(1, 0, 0), List.of(trauma(player).size(), mark.amplifier, effect.amplifier));
        assertEquals(mark.duration, effect.duration);
        assertTrue(effect.getCures().isEmpty());

        // After 40 more respawns the list holds 4 entries and the mark's amplifier is 3, one less
        // than the count. No entry's amplifier passes 2, and at least one has risen above 0.
        for (int i = 0; i < 40; i++) post(new PlayerEvent.PlayerRespawnEvent(player, false));
        assertEquals(4, trauma(player).size());
        assertEquals(3, player.effects.get(ModMobEffects.TRAUMA.get()).amplifier);
        assertTrue(trauma(player).stream().allMatch(e -> e.getInt("amp") <= 2));
        assertTrue(trauma(player).stream().anyMatch(e -> e.getInt("amp") > 0));

        ServerPlayer reborn = new ServerPlayer(nether);
        // Clone gives the new player the same entries and the same expiry, and a respawn flagged
        // as an End exit applies no effects.
        post(new PlayerEvent.Clone(reborn, player));
        assertEquals(4, trauma(reborn).size());
        long expiry = reborn.getPersistentData().getLong("wintercraft_trauma_expiry");
        assertEquals(player.getPersistentData().getLong("wintercraft_trauma_expiry"), expiry);
        post(new PlayerEvent.PlayerRespawnEvent(reborn, true));
        assertTrue(reborn.effects.isEmpty());
        // Once the game time is past the expiry, the next respawn starts over with a single entry.
        nether.gameTime = expiry + 1;
        post(new PlayerEvent.PlayerRespawnEvent(reborn, false));
        assertEquals(1, trauma(reborn).size());
    }

    @Test
    void registeredEffectsOfOtherModsJoinThePool() {
        ResourceLocation thirst = ResourceLocation.parse("legendarysurvivaloverhaul:thirst");
        // A harmful effect registered by another namespace after boot must turn up as a pick
        // within 300 respawns.
        BuiltInRegistries.MOB_EFFECT.register(thirst, new MobEffect(MobEffectCategory.HARMFUL, 0));
        // Each respawn comes after the last trauma ran out, so the list holds just the new pick.
        for (int i = 0; i < 300 && trauma(player).stream().noneMatch(e -> e.getString("id").equals(thirst.toString())); i++) {
            nether.gameTime += 1_000_000;
            post(new PlayerEvent.PlayerRespawnEvent(player, false));
        }
        assertEquals(thirst.toString(), trauma(player).getCompound(0).getString("id"));
    }

    @Test
    void villagersUnderOpenSkyFreeze() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        Villager outside = new Villager(level), sheltered = new Villager(level);
        sheltered.setPos(5, 64, 5);
        // Stone six blocks above the sheltered villager covers it from the sky.
        level.setBlock(new BlockPos(5, 70, 5), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
        level.entities.addAll(List.of(outside, sheltered));
        outside.getBrain().setMemory(MemoryModuleType.WALK_TARGET, POS);
        // Tick 21 is not a multiple of 20, and the outdoor villager gains no frozen ticks from it.
        level.gameTime = 21;
        post(new ServerTickEvent.Post(server));
        assertEquals(0, outside.ticksFrozen);

        String out = "";
        // Ticks 20, 40, 60, 80 and 100 each add one frost level. After five, the outdoor villager
        // has 140 frozen ticks, has lost its walk target and is down to 18 health, and snowflake
        // particles appear. The sheltered villager stays at 0 frost and 20 health.
        for (int second = 1; second <= 5; second++) {
            level.gameTime = 20L * second;
            out += printed(() -> post(new ServerTickEvent.Post(server)));
        }
        assertEquals(5, outside.getPersistentData().getInt("wintercraft_frost"));
        assertEquals(140, outside.ticksFrozen);
        assertFalse(outside.getBrain().hasMemoryValue(MemoryModuleType.WALK_TARGET));
        assertEquals(18, outside.health);
        assertTrue(out.contains("minecraft:snowflake"), out);
        assertEquals(List.of(0, 0, 20f), List.of(sheltered.getPersistentData().getInt("wintercraft_frost"), sheltered.ticksFrozen, sheltered.health));
    }

    @Test
    void logFilterDropsOnlyKnownNoise() {
        Logger logger = LogManager.getLogger("modpack");
        Game.LOGGED.clear();
        // Of six errors, only the chat packet failure and the loot error without a cause reach
        // LOGGED. The invalid air item, the skipped entity, the use-item packet failure and the
        // empty-pool exception are dropped.
        logger.error("Tried to load invalid item: {}", "minecraft:air");
        logger.error("Skipping Entity with id zombie");
        logger.error("Failed to handle packet ServerboundUseItemOnPacket");
        logger.error("Failed to handle packet ServerboundChatPacket");
        logger.error("Loot failed", new IllegalStateException("Empty or non-existent pool: chests/x"));
        logger.error("Loot failed");
        assertEquals(List.of("Failed to handle packet ServerboundChatPacket", "Loot failed"), Game.LOGGED);
    }
}

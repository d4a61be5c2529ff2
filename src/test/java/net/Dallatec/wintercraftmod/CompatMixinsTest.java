/*
 * Checks the mod's changes to other mods in the pack. It covers torch replacement in loot,
 * nutrient sync handling and encoding, the tick rates of reforge and enchanting procedures,
 * reforging station shapes, feeding trough temptation, barrel sorting and temperature bands. The
 * tests call those mods' entry points directly or post tick events, then read counters, sent
 * packets or returned values. The game is booted once before any test runs.
 */
package net.Dallatec.wintercraftmod;

import static net.Dallatec.wintercraftmod.Game.post;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;
import static sfiomn.legendarysurvivaloverhaul.api.temperature.TemperatureEnum.*;

import com.dannyandson.nutritionalbalance.network.*;
import com.dannyandson.nutritionalbalance.nutrients.*;
import com.github.wolfiewaffle.hardcore_torches.config.Config;
import com.github.wolfiewaffle.hardcore_torches.init.ItemInit;
import com.github.wolfiewaffle.hardcore_torches.loot.ReplaceTorchModifier;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.*;
import net.mcreator.enhancedenchanting.procedures.*;
import net.minecraft.core.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.event.tick.*;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.qualityequipment.block.ReforgingStationBlock;
import net.qualityequipment.procedures.AutoReforgeProcedure;
import org.junit.jupiter.api.*;
import org.violetmoon.quark.base.handler.SortingHandler;
import org.violetmoon.quark.content.automation.module.FeedingTroughModule;
import sfiomn.legendarysurvivaloverhaul.api.temperature.TemperatureEnum;
import tfar.metalbarrels.menu.MetalBarrelMenu;

class CompatMixinsTest {
    final ServerLevel level = new ServerLevel(Level.OVERWORLD);
    final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void boot() {
        Game.boot();
    }

    /**
     * Runs the torch-replacing loot modifier on a stack of three of each item under the given
     * table id. The assertion checks that replacement keeps every count, and the resulting items
     * are returned in order.
     */
    static List<Item> loot(String table, Item... items) {
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        for (Item item : items) loot.add(new ItemStack(item, 3));
        new ReplaceTorchModifier(new Object[0]).apply(loot, new LootContext(ResourceLocation.parse(table)));
        assertTrue(loot.stream().allMatch(stack -> stack.getCount() == 3));
        return loot.stream().map(ItemStack::getItem).toList();
    }

    @Test
    void lootTorchesComeUnlitOutsideBlockLoot() {
        // In a chest table, lit torches, soul torches and lanterns turn into their unlit forms
        // while a bucket stays. A block table keeps the lit torch, and with the config flag off
        // nothing is replaced.
        assertEquals(List.of(ItemInit.UNLIT_TORCH.get(), ItemInit.UNLIT_SOUL_TORCH.get(), ItemInit.UNLIT_LANTERN.get(), Items.BUCKET),
                loot("chests/igloo_chest", Items.TORCH, Items.SOUL_TORCH, Items.LANTERN, Items.BUCKET));
        assertEquals(List.of(Items.TORCH), loot("blocks/torch", Items.TORCH));
        Config.replaceInLootTables.set(false);
        assertEquals(List.of(Items.TORCH), loot("chests/igloo_chest", Items.TORCH));
        // The flag is set back so later tests see it on again.
        Config.replaceInLootTables.set(true);
    }

    /**
     * Sends a nutrient sync request for the item and captures any work the handler queues for the
     * main thread instead of running it.
     */
    static BlockingQueue<Runnable> askNutrients(Player player, Item item) {
        BlockingQueue<Runnable> mainThread = new LinkedBlockingQueue<>();
        NutrientDataSyncTrigger.handle(new NutrientDataSyncTrigger(item), new IPayloadContext() {
            public Player player() { return player; }
            public void enqueueWork(Runnable task) { mainThread.add(task); }
        });
        return mainThread;
    }

    @Test
    void nutrientScansRunOffTheMainThread() throws InterruptedException {
        WorldNutrients.CONFIGURED.put(Items.BUCKET, List.of(new Nutrient("grain")));
        BlockingQueue<Runnable> mainThread = askNutrients(player, Items.BUCKET);
        // Nothing is sent before the queued task runs. poll waits up to 5 seconds because the scan
        // enqueues its reply only once it finishes off the main thread.
        assertEquals(List.of(), player.sent);
        mainThread.poll(5, TimeUnit.SECONDS).run();
        assertEquals(List.of(new NutrientDataSync(Items.BUCKET, List.of(new Nutrient("grain")))), player.sent);
        // A plain Player, not a ServerPlayer, gets no task queued within 200 ms.
        assertNull(askNutrients(new Player(level), Items.BUCKET).poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    void nullNutrientsEncodeAsAnEmptyList() {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        // A null nutrient list is written as the item id followed by a count of 0.
        NutrientDataSync.STREAM_CODEC.encode(buf, new NutrientDataSync(Items.TORCH, null));
        assertEquals("minecraft:torch", buf.readUtf());
        assertEquals(0, buf.readVarInt());
    }

    @Test
    void reforgeChecksRunEvery40thTick() {
        int before = AutoReforgeProcedure.checks;
        // Ticks 0 to 79 hit a multiple of 40 twice, at 0 and 40, so the counter grows by exactly
        // two.
        for (player.tickCount = 0; player.tickCount < 80; player.tickCount++) post(new PlayerTickEvent.Post(player));
        assertEquals(before + 2, AutoReforgeProcedure.checks);
    }

    @Test
    void reforgingStationShapesFollowItsFacing() {
        ReforgingStationBlock station = new ReforgingStationBlock();
        Set<VoxelShape> shapes = new HashSet<>();
        // The six directions yield only four distinct shapes, and every facing's shape matches its
        // visual shape and has six boxes.
        for (Direction facing : Direction.values()) {
            BlockState state = station.defaultBlockState().setValue(HorizontalDirectionalBlock.FACING, facing);
            VoxelShape shape = station.getShape(state, level, new BlockPos(0, 0, 0), null);
            assertEquals(shape, station.getVisualShape(state, level, new BlockPos(0, 0, 0), null));
            assertEquals(6, shape.boxes().size());
            shapes.add(shape);
            // Facing east, the first box must equal box(11, 0, 4, 14, 4, 12), which pins the
            // rotation of at least one facing.
            if (facing == Direction.EAST) assertEquals(ReforgingStationBlock.box(11, 0, 4, 14, 4, 12).boxes().get(0), shape.boxes().get(0));
        }
        assertEquals(4, shapes.size());
    }

    @Test
    void troughsTemptOnlyEvery100thTick() {
        Animal cow = new Animal(level);
        player.setItemInHand(MAIN_HAND, new ItemStack(Items.BUCKET));
        level.entities.add(player);
        // Tick 200 is a multiple of 100, so the player holding the bait is found; tick 201 is not,
        // so null comes back.
        cow.tickCount = 200;
        assertSame(player, FeedingTroughModule.modifyTempt(level, cow, stack -> stack.is(Items.BUCKET)));
        cow.tickCount = 201;
        assertNull(FeedingTroughModule.modifyTempt(level, cow, stack -> stack.is(Items.BUCKET)));
    }

    static String describe(List<ItemStack> stacks) {
        // Renders each slot as its count followed by t for a torch or b for anything else, with -
        // for an empty slot.
        return stacks.stream().map(s -> s.isEmpty() ? "-" : s.getCount() + (s.is(Items.TORCH) ? "t" : "b")).collect(Collectors.joining(" "));
    }

    /**
     * Puts a torch in player slot 9 and a bucket in slot 10 and fills a barrel's first three slots
     * with 10 torches, 1 bucket and 20 torches. It then sorts and reports the menu side, then the
     * player's two slots.
     */
    String sortWith(AbstractContainerMenu menu, boolean forcePlayer) {
        player.containerMenu = menu;
        player.getInventory().items.set(9, new ItemStack(Items.TORCH));
        player.getInventory().items.set(10, new ItemStack(Items.BUCKET));
        if (menu instanceof MetalBarrelMenu<?>) {
            menu.slots.get(0).set(new ItemStack(Items.TORCH, 10));
            menu.slots.get(1).set(new ItemStack(Items.BUCKET));
            menu.slots.get(2).set(new ItemStack(Items.TORCH, 20));
        }
        SortingHandler.sortInventory(player, forcePlayer);
        return describe(menu.slots.stream().map(Slot::getItem).toList()) + " | " + describe(player.getInventory().items.subList(9, 11));
    }

    @Test
    void metalBarrelsSortTheirOwnSlots() {
        // Sorting with a barrel open merges its torches into 30 with the bucket first and leaves
        // the player's slots as placed. With forcePlayer the player's slots are sorted too, bucket
        // first. A menu with no slots shows nothing on its side, and the player's slots are
        // sorted.
        assertEquals("1b 30t - | 1t 1b", sortWith(new MetalBarrelMenu<>(3, 1), false));
        assertEquals("1b 30t - | 1b 1t", sortWith(new MetalBarrelMenu<>(3, 1), true));
        assertEquals(" | 1b 1t", sortWith(new AbstractContainerMenu(), false));
    }

    @Test
    void temperatureBandsAreMilder() {
        // 1.9 gives frostbite, 2 and 7.9 give cold, 8 is normal, 24 is hot, and 30 and NaN give
        // heat stroke.
        assertEquals(List.of(FROSTBITE, COLD, COLD, NORMAL, HOT, HEAT_STROKE, HEAT_STROKE),
                Stream.of(1.9f, 2f, 7.9f, 8f, 24f, 30f, Float.NaN).map(TemperatureEnum::get).toList());
    }

    @Test
    void enchantingProceduresRunEvery20thTick() {
        int removals = RemoveEnchantDo4Procedure.runs, ticks = EntityTickProcedure.runs;
        // Ticks 0 to 39 hit a multiple of 20 twice, so each procedure runs two more times.
        for (player.tickCount = 0; player.tickCount < 40; player.tickCount++) post(new EntityTickEvent.Pre(player));
        assertEquals(List.of(removals + 2, ticks + 2), List.of(RemoveEnchantDo4Procedure.runs, EntityTickProcedure.runs));
    }
}

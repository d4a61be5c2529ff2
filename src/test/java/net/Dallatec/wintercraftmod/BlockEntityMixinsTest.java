/*
 * Exercises the mod's changes to vanilla behaviour on game objects built directly in each test. It
 * covers hay turning into frozen hay as chunks store it, snow layers over plants, furnace timing,
 * mending trade prices, iron golems building ice toward raised targets, and single zombie-villager
 * cures. JUnit makes a new instance per test, so each test gets its own overworld level and snow
 * block, and the game is booted once before any test runs.
 */
package net.Dallatec.wintercraftmod;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.Dallatec.wintercraftmod.block.ModBlocks;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.*;
import org.junit.jupiter.api.*;
import snownee.snow.block.SRMSnowLayerBlock;

class BlockEntityMixinsTest {
    /**
     * GRASS holds the plant in the snow tests and is the block the golem stands in; ROCK holds
     * stone.
     */
    static final BlockPos GRASS = new BlockPos(0, 64, 0), ROCK = new BlockPos(1, 64, 0);
    final ServerLevel level = new ServerLevel(Level.OVERWORLD);
    final SRMSnowLayerBlock snow = new SRMSnowLayerBlock();

    @BeforeAll
    static void boot() {
        Game.boot();
    }

    @Test
    void hayFreezesWithItsAxis() {
        // The X axis is set so the test can tell the axis was carried over rather than left at the
        // hay's default of Y.
        BlockState hay = Blocks.HAY_BLOCK.defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X);
        LevelChunk loaded = new LevelChunk();
        ProtoChunk generating = new ProtoChunk();
        // A loaded chunk and a generating chunk are both written, and the loop below expects the
        // swap on each path.
        loaded.setBlockState(GRASS, hay, false);
        generating.setBlockState(GRASS, hay, false);
        for (BlockState stored : List.of(loaded.getBlockState(GRASS), generating.getBlockState(GRASS))) {
            assertSame(ModBlocks.FROZEN_HAY.get(), stored.getBlock());
            assertEquals(Direction.Axis.X, stored.getValue(RotatedPillarBlock.AXIS));
        }
        // Stone is written to check that blocks other than hay are stored unchanged.
        loaded.setBlockState(ROCK, Blocks.STONE.defaultBlockState(), false);
        assertSame(Blocks.STONE.defaultBlockState(), loaded.getBlockState(ROCK));
    }

    @Test
    void snowOverInstantPlantsBreaksAtOnce() {
        snow.covered.putAll(Map.of(GRASS, Blocks.SHORT_GRASS.defaultBlockState(), ROCK, Blocks.STONE.defaultBlockState()));
        // Snow over short grass breaks instantly at speed 0, while snow over stone keeps 0.1.
        // Stone itself keeps 1.5 at GRASS even though GRASS is mapped to grass, so only the snow
        // block's speed changes.
        assertEquals(0f, snow.defaultBlockState().getDestroySpeed(level, GRASS));
        assertEquals(0.1f, snow.defaultBlockState().getDestroySpeed(level, ROCK));
        assertEquals(1.5f, Blocks.STONE.defaultBlockState().getDestroySpeed(level, GRASS));
    }

    @Test
    void attackingSnowOverInstantPlantsSkipsTheLayersOwnWork() {
        snow.covered.putAll(Map.of(GRASS, Blocks.SHORT_GRASS.defaultBlockState(), ROCK, Blocks.STONE.defaultBlockState()));
        // The assertion below shows that the layer's own attack work removes the entry it hits.
        // ROCK's entry goes, while GRASS's entry stays because the attack over instant plants
        // skips that work.
        snow.attack(snow.defaultBlockState(), level, GRASS, new ServerPlayer(level));
        snow.attack(snow.defaultBlockState(), level, ROCK, new ServerPlayer(level));
        assertEquals(Map.of(GRASS, Blocks.SHORT_GRASS.defaultBlockState()), snow.covered);
    }

    @Test
    void furnacesCookTwiceAsLong() {
        AbstractFurnaceBlockEntity furnace = new AbstractFurnaceBlockEntity(level);
        furnace.setItem(0, new ItemStack(Items.TORCH));
        // A torch in the input slot sets the total cook time to 400 ticks, twice the usual 200.
        assertEquals(400, furnace.cookingTotalTime);
    }

    @Test
    void mendingCostsAtLeastAStack() {
        // A registry of its own supplies a holder named mending, used both as a book's stored
        // enchantment and as a tool's enchantment.
        Holder<Enchantment> mending = new Registry<>(Registries.ENCHANTMENT).register(ResourceLocation.parse("mending"), new Enchantment());
        ItemStack book = new ItemStack(Items.BUCKET), tool = new ItemStack(Items.BUCKET), cost = new ItemStack(Items.TORCH, 20);
        book.set(DataComponents.STORED_ENCHANTMENTS, new ItemEnchantments(Map.of(mending, 1)));
        tool.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.of(mending, 1)));
        // A 20-torch price rises to 64 whether mending is stored or applied. The passed stack
        // still counts 20 afterwards. A 70 price stays 70 because it is already above a stack, and
        // an item without mending keeps 20.
        assertEquals(64, new MerchantOffer(cost, book).getCostA().getCount());
        assertEquals(64, new MerchantOffer(cost, tool).getCostA().getCount());
        assertEquals(20, cost.getCount());
        assertEquals(70, new MerchantOffer(new ItemStack(Items.TORCH, 70), book).getCostA().getCount());
        assertEquals(20, new MerchantOffer(cost, new ItemStack(Items.BUCKET)).getCostA().getCount());
    }

    /**
     * Places a golem in block (0, 64, 0) chasing a player at (x, y, 0.5); tickCount picks the tick
     * on which aiStep runs.
     */
    IronGolem golemChasing(double x, double y, int tickCount) {
        IronGolem golem = new IronGolem(level);
        ServerPlayer target = new ServerPlayer(level);
        golem.setPos(0.5, 64, 0.5);
        target.setPos(x, y, 0.5);
        golem.setTarget(target);
        golem.tickCount = tickCount;
        return golem;
    }

    @Test
    void ironGolemsPillarUpTowardTargetsAbove() {
        // The target is 4 blocks up and 2 across on tick 10. One aiStep puts golem ice in the
        // golem's own block and lifts the golem to 65.1. It keeps navigating to the target and
        // prints the freeze-hurt and glass-place sounds.
        IronGolem golem = golemChasing(2.5, 68, 10);
        String out = Game.printed(golem::aiStep);
        assertSame(ModBlocks.GOLEM_ICE.get(), level.getBlockState(GRASS).getBlock());
        assertEquals(65.1, golem.getY(), 1e-9);
        assertSame(golem.getTarget(), golem.getNavigation().target);
        assertTrue(out.contains("entity.player.hurt_freeze") && out.contains("block.glass.place"), out);

        // The block map is cleared so the last assertion sees only what the three control golems
        // place.
        level.blocks.clear();
        // The controls use tick 11 instead of 10, a target on the same level, and a target 9
        // blocks across. None of them climbs or places ice. Only the tick-11 golem still navigates
        // to its target; the other two have no navigation target.
        IronGolem between = golemChasing(2.5, 68, 11), flat = golemChasing(2.5, 64, 10), far = golemChasing(9.5, 68, 10);
        for (IronGolem other : List.of(between, flat, far)) other.aiStep();
        assertEquals(List.of(64.0, 64.0, 64.0), List.of(between.getY(), flat.getY(), far.getY()));
        assertSame(between.getTarget(), between.getNavigation().target);
        assertNull(flat.getNavigation().target);
        assertNull(far.getNavigation().target);
        assertTrue(level.blocks.isEmpty());
    }

    @Test
    void eachZombieVillagerIsCuredOnlyOnce() {
        ZombieVillager zombie = new ZombieVillager(level);
        Villager villager = new Villager(level);
        ServerPlayer player = new ServerPlayer(level);
        ItemStack apples = new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 2);
        player.setItemInHand(MAIN_HAND, apples);
        // Without weakness the zombie ignores the apple, so the count and the flag checked below
        // are still untouched.
        zombie.mobInteract(player, MAIN_HAND);
        player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 600, 0, false, true, true));
        villager.mobInteract(player, MAIN_HAND);
        // An ordinary villager has nothing to cure: the apple stays and trading goes on.
        assertEquals(InteractionResult.SUCCESS, villager.mobInteract(player, MAIN_HAND));
        assertEquals(2, apples.getCount());
        assertFalse(zombie.getPersistentData().getBoolean("wintercraftmod:cured_once"));

        // Two uses follow in a row while weakened: the first marks the zombie cured and takes one
        // apple, and the second is refused, leaving 1 of the 2.
        zombie.mobInteract(player, MAIN_HAND);
        zombie.mobInteract(player, MAIN_HAND);
        assertTrue(zombie.getPersistentData().getBoolean("wintercraftmod:cured_once"));
        assertEquals(1, apples.getCount());
    }
}

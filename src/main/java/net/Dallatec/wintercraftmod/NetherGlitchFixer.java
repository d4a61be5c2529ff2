/*
 * Stops ice blocks and cauldron filling from working in the Nether. Both handlers are instance
 * methods, so an instance must be registered on the event bus for them to fire. Placing any of the
 * three ice blocks, or using a water bucket on an empty cauldron, is cancelled for non-creative
 * players. For those players triggerEffects then plays a fizz sound and, on the server only, shows
 * smoke and a random action-bar message from FUNNY_MESSAGES. One shared Random picks the message.
 */
package net.Dallatec.wintercraftmod;

import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public class NetherGlitchFixer {
    private static final Random RANDOM = new Random();
    private static final String[] FUNNY_MESSAGES = {
            "Why bro... seriously? This is no logical.",
            "It's literally hell. Ice goes 'poof'.",
            "Stop trying to cheat physics, it's hot here!",
            "Nice try, but the Nether says: NO.",
            "Ice in Nether? What's next? Snowballs in the sun?",
            "Your ice has left the chat (evaporated).",
            "Bro thinks he's a speedrunner. Not today!",
            "Skill issue: Trying to use ice in 1000 degrees.",
            "Physics.exe has stopped working. Oh wait, it works fine.",
            "404: Logic not found.",
            "I heard you like steam, because that's all you're getting.",
            "Instructions unclear: Ice turned into disappointment.",
            "Modpack author is watching you. Don't be that guy.",
            "Even the ice is sweating here.",
            "Steam goes 'psssssst'. Your boat goes nowhere.",
            "Your ice subscription has expired.",
            "Ice boat racing is cancelled due to... well, literal hell.",
            "Bro, it's a lava dimension. What did you expect?",
            "Physics called, they want their logic back.",
            "Nice ice! It would be a shame if it... DISAPPEARED.",
            "You want a frozen highway in hell? Really?",
            "Error: Logic.Brain.Ice not found.",
            "Your ice has been promoted to steam.",
            "Bro really tried to put a ice cube in a volcano.",
            "Nether logic: 100, Player logic: 0."
    };

    /**
     * HIGHEST priority lets the cancellation happen before most other listeners see the placement.
     * Placements by non-player entities are ignored.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getEntity() instanceof Player player))
            return;

        if (!(event.getLevel() instanceof Level level) || level.dimension() != Level.NETHER)
            return;

        BlockState placedState = event.getPlacedBlock();

        if (placedState.is(Blocks.ICE) ||
                placedState.is(Blocks.PACKED_ICE) ||
                placedState.is(Blocks.BLUE_ICE)) {

            // Creative players (instabuild) are not blocked, so they can still place ice in the
            // Nether.
            if (!player.getAbilities().instabuild) {
                event.setCanceled(true);
                triggerEffects(level, player, event.getPos());
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onBlockInteract(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        Player player = event.getEntity();
        BlockPos pos = event.getPos();
        ItemStack stack = event.getItemStack();

        // Only the plain empty CAULDRON block matches, so cauldrons that already hold something
        // are not affected.
        if (level.dimension() == Level.NETHER
                && stack.is(Items.WATER_BUCKET)
                && level.getBlockState(pos).is(Blocks.CAULDRON)) {

            // The interaction is cancelled for every player, creative included. Only non-creative
            // players lose the water, because the held bucket is replaced with an empty one, and
            // only they see the effects.
            event.setCancellationResult(InteractionResult.FAIL);
            event.setCanceled(true);

            if (!player.getAbilities().instabuild) {
                player.setItemInHand(event.getHand(), new ItemStack(Items.BUCKET));
                triggerEffects(level, player, pos);
            }
        }
    }

    private void triggerEffects(Level level, Player player, BlockPos pos) {
        // The null player argument means no player is excluded from hearing the sound. Pitch 1.5
        // raises the extinguish sound.
        level.playSound(null, pos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 1.0f, 1.5f);

        // The cast to ServerLevel is only valid on the server, so particles and the message are
        // guarded by the client-side check. The true flag sends the message to the action bar
        // instead of chat.
        if (!level.isClientSide()) {
            ((ServerLevel) level).sendParticles(ParticleTypes.LARGE_SMOKE,
                    pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5,
                    12, 0.3, 0.3, 0.3, 0.05);

            String randomMessage = FUNNY_MESSAGES[RANDOM.nextInt(FUNNY_MESSAGES.length)];
            player.displayClientMessage(
                    Component.literal(randomMessage).withStyle(ChatFormatting.GOLD, ChatFormatting.ITALIC),
                    true);
        }
    }
}

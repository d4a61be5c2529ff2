/*
 * Gives players lasting negative effects after death. The trauma list and its expiry time live in
 * the player's persistent NBT, and onPlayerClone copies both onto the new player entity. On each
 * respawn, the list is cleared if it has expired. One random effect is then drawn from the pool
 * and either added to the list or stepped up in level, and a new expiry time is chosen. Every
 * listed effect, plus the TRAUMA marker effect, is applied for that duration.
 */
package net.Dallatec.wintercraftmod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.Dallatec.wintercraftmod.effect.ModMobEffects;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class TraumaSystem {
    private static final Random RANDOM = new Random();
    private static final String STORAGE_KEY = "wintercraft_trauma_storage";
    private static final String EXPIRY_KEY = "wintercraft_trauma_expiry";

    /**
     * Built on each call. The nine vanilla effects are always present, and the six effects from
     * other mods are added only if their ids exist in the registry, so the pool holds 9 to 15
     * entries.
     */
    private List<Holder<MobEffect>> getEffectPool() {
        List<Holder<MobEffect>> pool = new ArrayList<>();
        pool.add(MobEffects.MOVEMENT_SLOWDOWN);
        pool.add(MobEffects.WEAKNESS);
        pool.add(MobEffects.DIG_SLOWDOWN);
        pool.add(MobEffects.HUNGER);
        pool.add(MobEffects.BLINDNESS);

        pool.add(MobEffects.POISON);
        pool.add(MobEffects.DARKNESS);
        pool.add(MobEffects.UNLUCK);
        pool.add(MobEffects.INFESTED);

        BuiltInRegistries.MOB_EFFECT
                .getHolder(ResourceLocation.fromNamespaceAndPath("legendarysurvivaloverhaul", "thirst"))
                .ifPresent(pool::add);
        BuiltInRegistries.MOB_EFFECT
                .getHolder(ResourceLocation.fromNamespaceAndPath("legendarysurvivaloverhaul", "hypothermia"))
                .ifPresent(pool::add);
        BuiltInRegistries.MOB_EFFECT
                .getHolder(ResourceLocation.fromNamespaceAndPath("legendarysurvivaloverhaul", "headache"))
                .ifPresent(pool::add);
        BuiltInRegistries.MOB_EFFECT
                .getHolder(ResourceLocation.fromNamespaceAndPath("legendarysurvivaloverhaul", "vulnerability"))
                .ifPresent(pool::add);

        BuiltInRegistries.MOB_EFFECT
                .getHolder(ResourceLocation.fromNamespaceAndPath("darkerdepths", "paranoia"))
                .ifPresent(pool::add);
        BuiltInRegistries.MOB_EFFECT
                .getHolder(ResourceLocation.fromNamespaceAndPath("blastfromthepast", "psychod"))
                .ifPresent(pool::add);

        return pool;
    }

    /**
     * The new player entity after death starts with its own persistent data, so both keys are
     * copied from the original. The list is copied rather than shared. The type id 10 selects
     * compound entries.
     */
    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        CompoundTag oldData = event.getOriginal().getPersistentData();
        CompoundTag newData = event.getEntity().getPersistentData();
        if (oldData.contains(STORAGE_KEY)) {
            newData.put(STORAGE_KEY, oldData.getList(STORAGE_KEY, 10).copy());
        }
        if (oldData.contains(EXPIRY_KEY)) {
            newData.putLong(EXPIRY_KEY, oldData.getLong(EXPIRY_KEY));
        }
    }

    @SubscribeEvent
    public void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        Player player = event.getEntity();
        if (player.level().isClientSide() || event.isEndConquered())
            return;

        CompoundTag data = player.getPersistentData();
        long currentTime = player.level().getGameTime();
        // getLong returns 0 when the key is absent, so a first death sees currentTime greater than
        // expiry and the removal is a harmless no-op.
        long expiryTime = data.getLong(EXPIRY_KEY);

        if (currentTime > expiryTime) {
            data.remove(STORAGE_KEY);
        }

        ListTag traumaList = data.getList(STORAGE_KEY, 10);

        List<Holder<MobEffect>> pool = getEffectPool();
        // Shuffling the whole list and taking index 0 picks one effect uniformly from the pool.
        Collections.shuffle(pool);
        Holder<MobEffect> selected = pool.get(0);
        ResourceLocation selectedId = BuiltInRegistries.MOB_EFFECT.getKey(selected.value());

        boolean found = false;
        for (int i = 0; i < traumaList.size(); i++) {
            CompoundTag entry = traumaList.getCompound(i);
            if (entry.getString("id").equals(selectedId.toString())) {
                int currentAmp = entry.getInt("amp");
                // An effect that is already listed has its amplifier raised by one, up to 2 (level
                // III).
                entry.putInt("amp", Math.min(currentAmp + 1, 2));
                found = true;
                break;
            }
        }

        // The list holds at most four effects. When it is full and the drawn effect is new,
        // nothing is added for this death, but the duration and all listed effects are still
        // refreshed.
        if (!found && traumaList.size() < 4) {
            CompoundTag newEntry = new CompoundTag();
            newEntry.putString("id", selectedId.toString());
            newEntry.putInt("amp", 0);
            traumaList.add(newEntry);
        }

        // About 80% of the time the duration is 120 to 179 seconds (2400 to 3580 ticks). Otherwise
        // it is 300 to 419 seconds (6000 to 8380 ticks).
        int duration = RANDOM.nextFloat() < 0.8f ? (120 + RANDOM.nextInt(60)) * 20 : (300 + RANDOM.nextInt(120)) * 20;

        data.putLong(EXPIRY_KEY, currentTime + duration);
        data.put(STORAGE_KEY, traumaList);

        // The marker's amplifier is the list size minus one, so one to four stored effects give
        // levels 0 to 3.
        player.addEffect(new MobEffectInstance(
                ModMobEffects.TRAUMA.getDelegate(),
                duration,
                Math.max(0, traumaList.size() - 1),
                false, true, true));

        for (int i = 0; i < traumaList.size(); i++) {
            CompoundTag entry = traumaList.getCompound(i);
            ResourceLocation effectLoc = ResourceLocation.parse(entry.getString("id"));
            BuiltInRegistries.MOB_EFFECT.getHolder(effectLoc).ifPresent(holder -> {
                MobEffectInstance inst = new MobEffectInstance(holder, duration, entry.getInt("amp"), false, false,
                        false);
                // The listed effects are hidden (no particles or icon), and their cure list is
                // emptied so cure items do not remove them early.
                inst.getCures().clear();
                player.addEffect(inst);
            });
        }

        player.displayClientMessage(Component.translatable("wintercraft.trauma.message", traumaList.size())
                .withStyle(ChatFormatting.DARK_RED, ChatFormatting.BOLD), false);
    }
}

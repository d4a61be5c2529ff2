/*
 * Pins the seasons saved data to one fixed point in the cycle. freezeWinter runs on every server
 * level when it loads and again at the start of every tick of that level. Each time, it overwrites
 * seasonCycleTicks with the middle of the eleventh sub-season (index 10). Any exception is
 * swallowed, so a missing or changed seasons data type simply leaves the season alone.
 */
package net.Dallatec.wintercraftmod;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

import sereneseasons.season.SeasonSavedData;
import sereneseasons.season.SeasonTime;

public class SeasonLockHandler {

    @SubscribeEvent
    public void onLevelLoad(LevelEvent.Load event) {
        if (event.getLevel() instanceof ServerLevel level) {
            freezeWinter(level);
        }
    }

    @SubscribeEvent
    public void onLevelTick(LevelTickEvent.Pre event) {
        if (event.getLevel().isClientSide())
            return;
        if (event.getLevel() instanceof ServerLevel level) {
            freezeWinter(level);
        }
    }

    private void freezeWinter(ServerLevel level) {
        try {
            DimensionDataStorage storage = level.getDataStorage();
            SavedData.Factory<SeasonSavedData> factory = new SavedData.Factory<>(SeasonSavedData::new,
                    SeasonSavedData::load, null);

            // computeIfAbsent under the "seasons" name loads existing data or creates fresh data
            // through the factory. In both cases the same object is returned, so changes to it
            // persist.
            SeasonSavedData savedData = storage.computeIfAbsent(factory, "seasons");

            int subSeasonDuration = SeasonTime.ZERO.getSubSeasonDuration();

            // środek pod-sezonu o indeksie 10
            int targetTick = (subSeasonDuration * 10) + (subSeasonDuration / 2);

            // The data is marked dirty only when the value actually changes. A running cycle is
            // reset every tick, but the save is only flagged after the value drifts.
            if (savedData.seasonCycleTicks != targetTick) {
                savedData.seasonCycleTicks = targetTick;
                savedData.setDirty();
            }
        } catch (Exception ignored) {
        }
    }
}

// Stand-in for Serene Seasons' SeasonSavedData: where a level is in the season cycle.
package sereneseasons.season;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class SeasonSavedData extends SavedData {
    public int seasonCycleTicks;

    public static SeasonSavedData load(CompoundTag tag, HolderLookup.Provider registries) {
        SeasonSavedData data = new SeasonSavedData();
        data.seasonCycleTicks = tag.getInt("SeasonCycleTicks");
        return data;
    }
}

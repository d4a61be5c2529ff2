// Stand-in for Minecraft's ListTag, holding compound tags.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<CompoundTag> {
    public CompoundTag getCompound(int index) {
        // Throws out of range; the game returns an empty compound.
        return get(index);
    }

    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.copy()));
        return copy;
    }
}

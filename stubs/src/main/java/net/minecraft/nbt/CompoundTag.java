// Stand-in for Minecraft's CompoundTag: named values in a map; a missing value reads as empty.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public boolean contains(String key) { return tags.containsKey(key); }
    public void remove(String key) { tags.remove(key); }
    public void put(String key, ListTag list) { tags.put(key, list); }
    /**
     * Ignores the type; the game gives an empty list when the elements differ.
     */
    public ListTag getList(String key, int type) { return tags.get(key) instanceof ListTag list ? list : new ListTag(); }
    public void putLong(String key, long value) { tags.put(key, value); }
    public long getLong(String key) { return get(key, 0L); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public int getInt(String key) { return get(key, 0); }
    public void putString(String key, String value) { tags.put(key, value); }
    public String getString(String key) { return get(key, ""); }
    public void putBoolean(String key, boolean value) { tags.put(key, value); }
    public boolean getBoolean(String key) { return get(key, false); }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T empty) {
        Object value = tags.get(key);
        // Any other class gives the empty value, so an int read with getLong gives 0; the game
        // converts number types and stores booleans as bytes.
        return empty.getClass().isInstance(value) ? (T) value : empty;
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, value instanceof ListTag list ? list.copy() : value));
        return copy;
    }
}

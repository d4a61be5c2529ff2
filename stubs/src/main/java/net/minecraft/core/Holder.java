// Stand-in for Minecraft's Holder, with NeoForge's getDelegate.
package net.minecraft.core;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
    T value();

    boolean is(TagKey<T> tag);

    default Holder<T> getDelegate() {
        return this;
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        /**
         * Filled by hand here; in the game the registry binds a holder's tags when tag data loads.
         */
        public final Set<TagKey<T>> tags = new HashSet<>();

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }
        public T value() { return value; }
        public boolean is(TagKey<T> tag) { return tags.contains(tag); }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}

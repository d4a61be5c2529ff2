// Stand-in for NeoForge's DeferredHolder: a registry entry by id, bound later.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R> {
    private final Registry<R> registry;
    private final ResourceLocation id;

    DeferredHolder(Registry<R> registry, ResourceLocation id) {
        this.registry = registry;
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public T get() { return (T) value(); }
    public R value() { return getDelegate().value(); }
    public boolean is(TagKey<R> tag) { return getDelegate().is(tag); }
    /**
     * Looks the id up on every call and throws IllegalStateException when unbound, where NeoForge
     * caches and throws NullPointerException.
     */
    public Holder<R> getDelegate() { return registry.getHolder(id).orElseThrow(() -> new IllegalStateException("Unbound: " + id)); }
}

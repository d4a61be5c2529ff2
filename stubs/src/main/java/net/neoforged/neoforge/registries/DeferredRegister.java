// Stand-in for NeoForge's DeferredRegister: entries made and registered once the loader binds the registers handed a mod bus.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private static final List<DeferredRegister<?>> ON_MOD_BUS = new ArrayList<>();
    private final Registry<T> registry;
    private final String namespace;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
        // A repeated name overwrites the earlier entry, where NeoForge throws.
        entries.put(id, supplier);
        return new DeferredHolder<>(registry, id);
    }

    /**
     * Ignores the bus and waits for bindAll, where NeoForge registers on RegisterEvent.
     */
    public void register(IEventBus modBus) {
        ON_MOD_BUS.add(this);
    }

    public static void bindAll() {
        for (DeferredRegister<?> register : ON_MOD_BUS) register.bind();
        ON_MOD_BUS.clear();
    }

    private void bind() {
        entries.forEach((id, supplier) -> registry.register(id, supplier.get()));
    }
}

// Stand-in for Hardcore Torches' ItemInit: its unlit items, registered.
package com.github.wolfiewaffle.hardcore_torches.init;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class ItemInit {
    public static final Supplier<Item> UNLIT_TORCH = register("unlit_torch");
    public static final Supplier<Item> UNLIT_SOUL_TORCH = register("unlit_soul_torch");
    public static final Supplier<Item> UNLIT_LANTERN = register("unlit_lantern");

    private static Supplier<Item> register(String name) {
        Item item = Items.register("hardcore_torches:" + name);
        return () -> item;
    }
}

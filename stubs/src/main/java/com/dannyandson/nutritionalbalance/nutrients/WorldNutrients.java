// Stand-in for Nutritional Balance's WorldNutrients: each food's nutrients, as its config lists them.
package com.dannyandson.nutritionalbalance.nutrients;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class WorldNutrients {
    public static final Map<Item, List<Nutrient>> CONFIGURED = new ConcurrentHashMap<>();

    public static List<Nutrient> getNutrients(Item item, Level level) {
        return CONFIGURED.getOrDefault(item, List.of());
    }
}

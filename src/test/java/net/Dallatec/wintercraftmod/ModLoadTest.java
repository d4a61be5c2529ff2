/*
 * Checks that booting registers the frozen hay and golem ice blocks and the trauma effect under
 * the mod's namespace. It also checks that the loader's audit, captured from the console, reports
 * every mixin applied.
 */
package net.Dallatec.wintercraftmod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.loading.StandInLoader;

import org.junit.jupiter.api.Test;

class ModLoadTest {
    @Test
    void bootRegistersTheModsContentAndAppliesEveryMixin() {
        Game.boot();
        assertTrue(BuiltInRegistries.BLOCK.getHolder(ResourceLocation.parse("wintercraftmod:frozen_hay")).isPresent());
        assertTrue(BuiltInRegistries.BLOCK.getHolder(ResourceLocation.parse("wintercraftmod:golem_ice")).isPresent());
        assertTrue(BuiltInRegistries.MOB_EFFECT.getHolder(ResourceLocation.parse("wintercraftmod:trauma")).isPresent());
        assertTrue(Game.printed(StandInLoader::audit).contains("all mixins applied"));
    }
}

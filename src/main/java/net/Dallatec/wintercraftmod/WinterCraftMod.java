/*
 * Wires the mod up when the loader constructs it. The block and mob-effect registers are attached
 * to the mod bus, so their entries exist once registration runs. Four handler objects go on the
 * game-wide NeoForge bus, and LogSilenceSystem is initialised last.
 */
package net.Dallatec.wintercraftmod;

import net.Dallatec.wintercraftmod.block.ModBlocks;
import net.Dallatec.wintercraftmod.effect.ModMobEffects;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod(WinterCraftMod.MOD_ID)
public class WinterCraftMod {
    public static final String MOD_ID = "wintercraftmod";

    public WinterCraftMod(IEventBus modEventBus) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModMobEffects.MOB_EFFECTS.register(modEventBus);

        // These handlers are instance methods, so an instance of each is registered.
        NeoForge.EVENT_BUS.register(new NetherGlitchFixer());
        NeoForge.EVENT_BUS.register(new SeasonLockHandler());
        NeoForge.EVENT_BUS.register(new TraumaSystem());
        NeoForge.EVENT_BUS.register(new VillageFreezeSystem());

        LogSilenceSystem.init();
    }
}

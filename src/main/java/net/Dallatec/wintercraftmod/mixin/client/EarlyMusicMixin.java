/*
 * Starts the loading music at the very start of client construction, before any screen is shown.
 * StopLoadingMusicMixin stops it when the title screen is set, so this play call always comes
 * first.
 */
package net.Dallatec.wintercraftmod.mixin.client;

import net.Dallatec.wintercraftmod.client.LoadingMusicPlayer;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class EarlyMusicMixin {
    
    // Inject at the very start of the Minecraft constructor.
    @Inject(method = "<init>", at = @At("HEAD"))
    private static void wintercraft$startEarlyMusic(CallbackInfo ci) {
        LoadingMusicPlayer.play();
    }
}

/*
 * Stops the loading music that EarlyMusicMixin starts, at the moment the client is asked to show
 * the title screen.
 */
package net.Dallatec.wintercraftmod.mixin.client;

import net.Dallatec.wintercraftmod.client.LoadingMusicPlayer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class StopLoadingMusicMixin {
    
    /**
     * Running at method entry stops the music before the new screen is set. Any other screen, or
     * null, leaves it playing.
     */
    @Inject(method = "setScreen", at = @At("HEAD"))
    private void wintercraft$stopMusicOnMenu(Screen screen, CallbackInfo ci) {
        // If the game is about to show the Title Screen (Main Menu), stop the music.
        if (screen instanceof TitleScreen) {

            // Each later return to the title screen calls this again, after the music has already
            // been stopped.
            LoadingMusicPlayer.stop();

        }
    }
}

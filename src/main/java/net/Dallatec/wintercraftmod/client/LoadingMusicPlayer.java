/*
 * Loops one bundled WAV through Java Sound until stop is called. The single static clip is all the
 * state, and both methods lock on the class, so a play and a stop never interleave.
 */
package net.Dallatec.wintercraftmod.client;

import java.io.BufferedInputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

public class LoadingMusicPlayer {
    private static Clip clip;

    // The game's sound engine does not exist yet while it loads, so the music loops through Java Sound.
    public static synchronized void play() {
        // Calling play again while the loop runs does nothing, so the music never doubles up.
        if (clip != null) return;
        try (AudioInputStream in = AudioSystem.getAudioInputStream(new BufferedInputStream(
                LoadingMusicPlayer.class.getResourceAsStream("/assets/wintercraftmod/sounds/loading_music.wav")))) {
            clip = AudioSystem.getClip();
            clip.open(in);
            clip.loop(Clip.LOOP_CONTINUOUSLY);
        } catch (Exception e) {
            clip = null;
            System.out.println("[WinterCraft] No audio line for the loading music: " + e.getMessage());
        }
    }

    public static synchronized void stop() {
        if (clip != null) {
            clip.close();
            clip = null;
        }
    }
}

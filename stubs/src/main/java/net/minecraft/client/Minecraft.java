// Stand-in for Minecraft's client: loads the mods, then shows the title screen. Its main is the example start.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.neoforged.fml.loading.StandInLoader;

public class Minecraft {
    public Minecraft() {
        StandInLoader.loadMods();
        setScreen(new TitleScreen());
    }

    public void setScreen(Screen screen) {
        System.out.println("[screen] " + screen.getClass().getSimpleName());
    }

    public static void main(String[] args) {
        new Minecraft();
        StandInLoader.audit();
    }
}

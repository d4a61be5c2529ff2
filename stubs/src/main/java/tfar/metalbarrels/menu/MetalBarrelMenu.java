// Stand-in for Metal Barrels' MetalBarrelMenu: the barrel's width × height slots come first.
package tfar.metalbarrels.menu;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class MetalBarrelMenu<T> extends AbstractContainerMenu {
    public final int width, height;

    public MetalBarrelMenu(int width, int height) {
        this.width = width;
        this.height = height;
        for (int i = 0; i < width * height; i++) slots.add(new Slot());
    }
}

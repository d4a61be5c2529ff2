/*
 * Intercepts SortingHandler.sortInventory(Player, boolean) when a server player has a
 * MetalBarrelMenu open. Items are copied out of the barrel slots and those slots are emptied. The
 * copies are merged and ordered by SortingHandler's own helpers, then written back into the
 * emptied slots from the first one onward. Only in that case is the original method cancelled; for
 * other players or menus it runs as usual.
 */
package net.Dallatec.wintercraftmod.mixin.compat.quark;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.violetmoon.quark.base.handler.SortingHandler;

import tfar.metalbarrels.menu.MetalBarrelMenu;

@Mixin(value = SortingHandler.class, remap = false)
public class SortingHandlerMixin {

    // Sorts the barrel part of an open metal barrel menu; other menus fall through to the original sorting.
    @Inject(method = "sortInventory(Lnet/minecraft/world/entity/player/Player;Z)V", at = @At("HEAD"), cancellable = true)
    private static void wintercraft$handleMetalBarrelSort(Player player, boolean forcePlayer, CallbackInfo ci) {
        if (player instanceof ServerPlayer serverPlayer) {
            if (serverPlayer.containerMenu instanceof MetalBarrelMenu<?> menu) {
                // The barrel part is taken to be the first width * height entries of menu.slots,
                // e.g. 9 wide by 6 high gives slots 0 to 53.
                int barrelSlots = menu.width * menu.height;
                List<ItemStack> stacks = new ArrayList<>();
                for(int i = 0; i < barrelSlots; i++) {
                    Slot slot = menu.slots.get(i);
                    if(slot.hasItem()) {
                        // Each stack is copied before its slot is cleared, so the list owns
                        // independent stacks while the barrel is empty.
                        stacks.add(slot.getItem().copy());
                        slot.set(ItemStack.EMPTY);
                    }
                }
                SortingHandler.mergeStacks(stacks);
                SortingHandler.sortStackList(stacks);
                int stackIndex = 0;
                // The loop stops when either the barrel slots or the sorted stacks run out, and
                // any slots left after the list is used up stay empty.
                for(int i = 0; i < barrelSlots && stackIndex < stacks.size(); i++) {
                    Slot slot = menu.slots.get(i);
                    if(!slot.hasItem()) {
                        slot.set(stacks.get(stackIndex));
                        stackIndex++;
                    }
                }
                // With forcePlayer set, the player's own inventory is also sorted over indices 9
                // to 36 with a null third argument; otherwise only the barrel is sorted.
                if (forcePlayer) SortingHandler.sortInventory(player.getInventory(), 9, 36, null);
                // Cancelling only inside the barrel branch keeps the original sorting for every
                // other menu.
                ci.cancel();
            }
        }
    }
}

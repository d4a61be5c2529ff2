/*
 * Intercepts the server-side handling of a NutrientDataSyncTrigger request and replaces it. The
 * original handler is skipped every time. For a ServerPlayer sender, the nutrient lookup for the
 * requested item runs on Minecraft's background executor. The resulting NutrientDataSync reply is
 * then queued on the payload context and sent to that player.
 */
package net.Dallatec.wintercraftmod.mixin.compat.nutritionalbalance;

import com.dannyandson.nutritionalbalance.network.ModNetworkHandler;
import com.dannyandson.nutritionalbalance.network.NutrientDataSync;
import com.dannyandson.nutritionalbalance.network.NutrientDataSyncTrigger;
import com.dannyandson.nutritionalbalance.nutrients.Nutrient;
import com.dannyandson.nutritionalbalance.nutrients.WorldNutrients;

import java.util.List;

import net.minecraft.Util;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NutrientDataSyncTrigger.class)
public class NutritionalBalanceLagFixMixin {

    // Replaces the original handler: the nutrient scan runs on the shared background worker pool and the reply is sent back on the main thread.
    @Inject(method = "handle", at = @At("HEAD"), cancellable = true, remap = false)
    private static void wintercraft$runNutrientScanOffThread(NutrientDataSyncTrigger packet, IPayloadContext ctx, CallbackInfo ci) {
        // Cancelling before anything else means the original handle body never runs, even when the
        // sender is not a ServerPlayer; in that case no reply is produced at all.
        ci.cancel();

        if (ctx.player() instanceof ServerPlayer player) {
            // From here on the lookup runs on a pooled worker thread, not on the thread that
            // received the packet.
            Util.backgroundExecutor().execute(() -> {
                try {
                    List<Nutrient> nutrients = WorldNutrients.getNutrients(packet.item(), player.level());
                    // enqueueWork moves building and sending the reply back onto the context's
                    // work queue instead of doing it from the worker thread.
                    ctx.enqueueWork(() -> ModNetworkHandler.sendToClient(new NutrientDataSync(packet.item(), nutrients), player));
                } catch (Exception e) {
                    // Any exception from the lookup or the enqueue is only printed to standard
                    // error, and the client gets no reply for that request.
                    System.err.println("[WinterCraft] Błąd podczas asynchronicznego skanowania Nutritional Balance!");
                    e.printStackTrace();
                }
            });
        }
    }
}

/*
 * Stops the client chunk cache from logging its warning about a chunk that is not present when
 * replacing biomes.
 */
package net.Dallatec.wintercraftmod.mixin.fix;

import net.minecraft.client.multiplayer.ClientChunkCache;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientChunkCache.class)
public class ClientChunkSpamFixMixin {

    @Inject(
        method = "replaceBiomes",
        at = @At(value = "CONSTANT", args = "stringValue=Ignoring chunk since it's not present: {}, {}"),
        cancellable = true
    )
    private void wintercraft$silenceChunkWarning(CallbackInfo ci) {
        // The injection point is where the warning text is loaded, so cancelling there returns
        // from replaceBiomes before the message is logged.
        ci.cancel();
    }
}

/*
 * Makes the optional pipette mod's fluid point factory return a CMMBasinFluidPoint for this mod's
 * basins. Pseudo, together with require = 0, lets the game load when that mod or method is absent.
 */
package net.calridex.createmoremachines.mixin;

import com.adonis.fluid.content.pipette.FluidInteractionPoint;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.calridex.createmoremachines.api.content.basin.CMMBasinBlock;
import net.calridex.createmoremachines.api.content.basin.CMMBasinFluidPoint;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "com.adonis.fluid.content.pipette.FluidInteractionPoint", remap = false)
public class MixinFluidInteractionPoint {
    @Inject(method = "create", at = @At("HEAD"), cancellable = true, require = 0, remap = false)
    private static void cmm$createBasinPoint(Level level, BlockPos pos, BlockState state, CallbackInfoReturnable<FluidInteractionPoint> cir) {
        // For any other block the original create runs unchanged.
        if (state.getBlock() instanceof CMMBasinBlock) {
            cir.setReturnValue(new CMMBasinFluidPoint(level, pos, state));
        }
    }
}

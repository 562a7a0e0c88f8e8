/*
 * Pipette interaction point for this mod's basin. It counts as valid only when a level is present,
 * the block at its position is a CMMBasinBlock, and the block entity there offers a fluid handler
 * on its upper face.
 */
package net.calridex.createmoremachines.api.content.basin;

import com.adonis.fluid.content.pipette.FluidInteractionPoint;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class CMMBasinFluidPoint extends FluidInteractionPoint {
    public CMMBasinFluidPoint(Level level, BlockPos pos, BlockState state) {
        super(level, pos, state);
    }

    @Override
    public boolean isValid() {
        Level level = getLevel();
        // Without a level nothing can be checked, so the point is rejected.
        if (level == null) return false;

        BlockPos pos = getPos();
        // check block instance
        if (!(level.m_8055_(pos).m_60734_() instanceof CMMBasinBlock)) {
            return false;
        }

        // check BE exists
        BlockEntity be = level.m_7702_(pos);
        if (be == null) return false;

        // must expose a fluid handler for pipette
        return be.getCapability(ForgeCapabilities.FLUID_HANDLER, Direction.UP).isPresent();
    }
}

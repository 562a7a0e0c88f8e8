/*
 * Create spout block entity that, after the inherited tick, offers its tank's fluid to a chain of
 * pouring behaviours for a block at a fixed offset from the spout. It drains only the amount that
 * the first successful behaviour reports.
 */
package net.calridex.createmoremachines.api.content.spout;

import com.simibubi.create.content.fluids.spout.SpoutBlockEntity;

import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.calridex.createmoremachines.CreateMoreMachines;

public class CMMSpoutBlockEntity extends SpoutBlockEntity {
    public CMMSpoutBlockEntity(BlockPos pos, BlockState state) {
        super(CreateMoreMachines.SPOUT.get(), pos, state);
    }

    @Override
    public void tick() {
        super.tick();
        FluidStack fluid = getCurrentFluidInTank();
        if (fluid.isEmpty()) return;
        // The block lookup and the block entity lookup below both use this one position.
        BlockPos target = worldPosition.m_6625_(2);
        BlockEntity be = level.m_7702_(target);
        // Lookup order: a behaviour registered for the block, then one for the block entity's
        // type, then the two fixed behaviours. Lookups that find nothing give null and are
        // filtered out.
        for (CMMBlockSpoutingBehaviour behaviour : Stream.of(
                CMMBlockSpoutingBehaviour.BY_BLOCK.get(level.m_8055_(target).m_60734_()),
                be == null ? null : CMMBlockSpoutingBehaviour.BY_BLOCK_ENTITY.get(be.m_58903_()),
                CMMMetallurgySpoutingBehaviour.INSTANCE,
                CMMMoreRecipesSpoutingBehaviour.INSTANCE).filter(Objects::nonNull).toList()) {
            // Each behaviour gets a copy, so it cannot change the tank's stack; the call commits
            // rather than simulates.
            int filled = behaviour.fillBlock(level, target, this, fluid.copy(), false);
            if (filled > 0) {
                // Only the reported amount is drained, and the return stops at the first behaviour
                // that used fluid, so at most one fill happens per tick.
                tank.getPrimaryHandler().drain(filled, IFluidHandler.FluidAction.EXECUTE);
                return;
            }
        }
    }
}

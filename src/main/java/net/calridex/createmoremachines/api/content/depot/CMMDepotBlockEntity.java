package net.calridex.createmoremachines.api.content.depot;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.calridex.createmoremachines.CreateMoreMachines;

/**
 * The tiered depot's block entity, carrying a {@link CMMDepotBehaviour}.
 */
public class CMMDepotBlockEntity extends SmartBlockEntity {
    public CMMDepotBlockEntity(BlockPos pos, BlockState state) {
        super(CreateMoreMachines.DEPOT.get(), pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        behaviours.add(new CMMDepotBehaviour(this));
    }
}

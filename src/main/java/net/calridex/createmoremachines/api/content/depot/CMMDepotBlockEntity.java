/*
 * Block entity behind every tier's depot. It holds a single CMMDepotBehaviour and answers
 * item-handler requests from it, passing every other capability to the inherited lookup.
 */
package net.calridex.createmoremachines.api.content.depot;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.calridex.createmoremachines.CreateMoreMachines;

public class CMMDepotBlockEntity extends SmartBlockEntity {
    public CMMDepotBlockEntity(BlockPos pos, BlockState state) {
        super(CreateMoreMachines.DEPOT.get(), pos, state);
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        // The only behaviour added, so getBehaviour(CMMDepotBehaviour.TYPE) in getCapability finds
        // it.
        behaviours.add(new CMMDepotBehaviour(this));
    }

    /** Arms and other machines reach the depot through its behaviour's item handler. */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        // The requested side is passed through unchanged to the behaviour.
        if (capability == ForgeCapabilities.ITEM_HANDLER) return getBehaviour(CMMDepotBehaviour.TYPE).getItemCapability(capability, side);
        return super.getCapability(capability, side);
    }
}

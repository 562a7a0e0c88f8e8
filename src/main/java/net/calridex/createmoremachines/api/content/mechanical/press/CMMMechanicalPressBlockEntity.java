/*
 * Create mechanical press block entity registered under the mod's type. Its pressing behaviour is
 * the mod's bridge, and its tier comes from the CMMMechanicalPressBlock it belongs to.
 */
package net.calridex.createmoremachines.api.content.mechanical.press;

import com.simibubi.create.content.kinetics.press.MechanicalPressBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.calridex.createmoremachines.CreateMoreMachines;
import net.calridex.createmoremachines.api.registry.CMMTier;

public class CMMMechanicalPressBlockEntity extends MechanicalPressBlockEntity {
    public CMMMechanicalPressBlockEntity(BlockPos pos, BlockState state) {
        super(CreateMoreMachines.PRESS.get(), pos, state);
    }

    public CMMTier getTier() {
        return ((CMMMechanicalPressBlock) getBlockState().m_60734_()).getTier();
    }

    @Override
    public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
        // Stored in the inherited field, so inherited press code that reads pressingBehaviour uses
        // the bridge; no other behaviour is added here.
        pressingBehaviour = new CMMPressingBehaviourBridge(this);
        behaviours.add(pressingBehaviour);
    }
}

/*
 * Create depot behaviour registered under its own type, whose stack limit follows the depot
 * block's tier item capacity.
 */
package net.calridex.createmoremachines.api.content.depot;

import com.simibubi.create.content.logistics.depot.DepotBehaviour;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BehaviourType;

public class CMMDepotBehaviour extends DepotBehaviour {
    public static final BehaviourType<CMMDepotBehaviour> TYPE = new BehaviourType<>();

    public CMMDepotBehaviour(SmartBlockEntity be) {
        super(be);
        // Read on each call, so it follows config edits; it requires the block to be a
        // CMMDepotBlock.
        maxStackSize = () -> ((CMMDepotBlock) be.getBlockState().m_60734_()).getTier().getItemCapability();
    }

    @Override
    public BehaviourType<?> getType() {
        return TYPE;
    }
}

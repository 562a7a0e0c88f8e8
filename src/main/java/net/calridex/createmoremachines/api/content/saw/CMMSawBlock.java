/*
 * Create saw block extended with a tier. Its block entity is Create's own SawBlockEntity,
 * registered under the mod's saw type that all tiers share.
 */
package net.calridex.createmoremachines.api.content.saw;

import com.simibubi.create.content.kinetics.saw.SawBlock;
import com.simibubi.create.content.kinetics.saw.SawBlockEntity;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.calridex.createmoremachines.CreateMoreMachines;
import net.calridex.createmoremachines.api.registry.CMMTier;

public class CMMSawBlock extends SawBlock implements IBE<SawBlockEntity> {
    private final CMMTier tier;

    public CMMSawBlock(Properties properties, CMMTier tier) {
        super(properties);
        this.tier = tier;
    }

    public CMMTier getTier() {
        return tier;
    }

    @Override
    public BlockEntityType<? extends SawBlockEntity> getBlockEntityType() {
        // The tier lives only on the block, so code that needs it reads it from the block state.
        return CreateMoreMachines.SAW.get();
    }
}

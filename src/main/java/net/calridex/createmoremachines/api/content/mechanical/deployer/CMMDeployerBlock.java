/*
 * Deployer block that records its tier and points every tier at one deployer block entity type.
 */
package net.calridex.createmoremachines.api.content.mechanical.deployer;

import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.calridex.createmoremachines.CreateMoreMachines;
import net.calridex.createmoremachines.api.registry.CMMTier;

public class CMMDeployerBlock extends Block implements IBE<CMMDeployerBlockEntity> {
    /**
     * Read by CMMDeployerBlockEntity through its block state.
     */
    private final CMMTier tier;

    public CMMDeployerBlock(Properties properties, CMMTier tier) {
        super(properties);
        this.tier = tier;
    }

    public CMMTier getTier() {
        return tier;
    }

    @Override
    public BlockEntityType<? extends CMMDeployerBlockEntity> getBlockEntityType() {
        return CreateMoreMachines.DEPLOYER.get();
    }
}

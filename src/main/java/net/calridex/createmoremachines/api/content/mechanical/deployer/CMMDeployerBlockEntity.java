/*
 * Create deployer block entity registered under the mod's type. Its item handler is replaced by
 * CMMDeployerItemHandler, and its tier is read from the block it sits in.
 */
package net.calridex.createmoremachines.api.content.mechanical.deployer;

import com.simibubi.create.content.kinetics.deployer.DeployerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.LazyOptional;
import net.calridex.createmoremachines.CreateMoreMachines;
import net.calridex.createmoremachines.api.registry.CMMTier;

public class CMMDeployerBlockEntity extends DeployerBlockEntity {
    public CMMDeployerBlockEntity(BlockPos pos, BlockState state) {
        super(CreateMoreMachines.DEPLOYER.get(), pos, state);
        // Assigned after super, so the inherited handler field holds this handler.
        invHandler = LazyOptional.of(() -> new CMMDeployerItemHandler(this));
    }

    public CMMTier getTier() {
        return ((CMMDeployerBlock) getBlockState().m_60734_()).getTier();
    }
}

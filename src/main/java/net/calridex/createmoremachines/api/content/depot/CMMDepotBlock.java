package net.calridex.createmoremachines.api.content.depot;

import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.calridex.createmoremachines.CreateMoreMachines;
import net.calridex.createmoremachines.api.registry.CMMTier;

public class CMMDepotBlock extends Block implements IBE<CMMDepotBlockEntity> {
    private final CMMTier tier;

    public CMMDepotBlock(Properties properties, CMMTier tier) {
        super(properties);
        this.tier = tier;
    }

    public CMMTier getTier() {
        return tier;
    }

    @Override
    public BlockEntityType<? extends CMMDepotBlockEntity> getBlockEntityType() {
        return CreateMoreMachines.DEPOT.get();
    }
}

/*
 * Spout block that carries its tier and makes every tier share the mod's one spout block entity
 * type.
 */
package net.calridex.createmoremachines.api.content.spout;

import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.calridex.createmoremachines.CreateMoreMachines;
import net.calridex.createmoremachines.api.registry.CMMTier;

public class CMMSpoutBlock extends Block implements IBE<CMMSpoutBlockEntity> {
    /**
     * Fixed when the registry factory builds the block.
     */
    private final CMMTier tier;

    public CMMSpoutBlock(Properties properties, CMMTier tier) {
        super(properties);
        this.tier = tier;
    }

    public CMMTier getTier() {
        return tier;
    }

    @Override
    public BlockEntityType<? extends CMMSpoutBlockEntity> getBlockEntityType() {
        return CreateMoreMachines.SPOUT.get();
    }
}

/*
 * Mechanical press block carrying a tier; every tier's press uses one shared press block entity
 * type.
 */
package net.calridex.createmoremachines.api.content.mechanical.press;

import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.calridex.createmoremachines.CreateMoreMachines;
import net.calridex.createmoremachines.api.registry.CMMTier;

public class CMMMechanicalPressBlock extends Block implements IBE<CMMMechanicalPressBlockEntity> {
    /**
     * Read by CMMMechanicalPressBlockEntity via its block state.
     */
    private final CMMTier tier;

    public CMMMechanicalPressBlock(Properties properties, CMMTier tier) {
        super(properties);
        this.tier = tier;
    }

    public CMMTier getTier() {
        return tier;
    }

    @Override
    public BlockEntityType<? extends CMMMechanicalPressBlockEntity> getBlockEntityType() {
        return CreateMoreMachines.PRESS.get();
    }
}

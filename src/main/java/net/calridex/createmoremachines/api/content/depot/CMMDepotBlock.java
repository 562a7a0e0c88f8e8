/*
 * Tiered depot block. Every tier shares one block entity type, and a right click goes to the
 * shared depot helper, which swaps the player's hand stack with the depot's stack.
 */
package net.calridex.createmoremachines.api.content.depot;

import com.simibubi.create.foundation.block.IBE;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.calridex.createmoremachines.CreateMoreMachines;
import net.calridex.createmoremachines.api.registry.CMMTier;

public class CMMDepotBlock extends Block implements IBE<CMMDepotBlockEntity> {
    /**
     * Read by CMMDepotBehaviour to size the depot's stack.
     */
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

    @Override
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // State and hit are not passed on; the helper finds the behaviour from the level and the
        // position.
        return SharedCMMDepotBlockMethods.onUse(level, pos, player, hand);
    }
}

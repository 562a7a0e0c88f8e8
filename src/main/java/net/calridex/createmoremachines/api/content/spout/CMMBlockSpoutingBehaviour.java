package net.calridex.createmoremachines.api.content.spout;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.fluids.FluidStack;

/**
 * What a mod spout does when it pours onto a block. Behaviours for a block or a block entity type
 * are looked up first.
 */
public interface CMMBlockSpoutingBehaviour {
    Map<Block, CMMBlockSpoutingBehaviour> BY_BLOCK = new HashMap<>();
    Map<BlockEntityType<?>, CMMBlockSpoutingBehaviour> BY_BLOCK_ENTITY = new HashMap<>();

    /** The amount of fluid used, or 0 when nothing was filled. */
    int fillBlock(Level level, BlockPos pos, CMMSpoutBlockEntity spout, FluidStack availableFluid, boolean simulate);
}

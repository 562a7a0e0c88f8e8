// Stand-in for Create Metallurgy's CastingWithSpout.
package fr.lucreeper74.createmetallurgy.content.blocks.casting;

import com.simibubi.create.content.fluids.spout.SpoutBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;

public class CastingWithSpout {
  public static final CastingWithSpout INSTANCE = new CastingWithSpout();

  public int fillBlock(Level level, BlockPos pos, SpoutBlockEntity spout, FluidStack availableFluid, boolean simulate) {
    if (!(level.getBlockEntity(pos) instanceof CastingBlockEntity casting)) return 0;
    return casting.tank.fill(availableFluid, simulate ? FluidAction.SIMULATE : FluidAction.EXECUTE);
  }
}

// Stand-in for Create 6's SpoutBlockEntity.
package com.simibubi.create.content.fluids.spout;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.fluid.SmartFluidTankBehaviour;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;

public class SpoutBlockEntity extends SmartBlockEntity {
  protected SmartFluidTankBehaviour tank;

  public SpoutBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

  /**
   * Only the 1000-unit tank is added here, while Create's spout also adds a belt-processing
   * behaviour for filling items on belts.
   */
  public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    tank = SmartFluidTankBehaviour.single(this, 1000);
    behaviours.add(tank);
  }

  public FluidStack getCurrentFluidInTank() { return tank.getPrimaryHandler().getFluid(); }

  public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
    return capability == ForgeCapabilities.FLUID_HANDLER ? tank.getCapability().cast() : super.getCapability(capability, side);
  }
}

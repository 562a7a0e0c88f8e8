// Stand-in for Create 6's BasinBlockEntity.
package com.simibubi.create.content.processing.basin;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.BlockEntityBehaviour;
import com.simibubi.create.foundation.blockEntity.behaviour.fluid.SmartFluidTankBehaviour;
import com.simibubi.create.foundation.fluid.CombinedTankWrapper;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;

public class BasinBlockEntity extends SmartBlockEntity {
  public BasinInventory inputInventory;
  public BasinInventory outputInventory;
  public SmartFluidTankBehaviour inputTank;
  protected SmartFluidTankBehaviour outputTank;
  protected LazyOptional<IItemHandlerModifiable> itemCapability;
  protected LazyOptional<IFluidHandler> fluidCapability;
  protected final List<ItemStack> spoutputBuffer = new ArrayList<>();

  public BasinBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
    super(type, pos, state);
    inputInventory = new BasinInventory(9, this);
    outputInventory = new BasinInventory(9, this);
    itemCapability = LazyOptional.of(() -> new CombinedInvWrapper(inputInventory, outputInventory));
  }

  public void addBehaviours(List<BlockEntityBehaviour> behaviours) {
    inputTank = new SmartFluidTankBehaviour(SmartFluidTankBehaviour.INPUT, this, 2, 1000, true);
    outputTank = new SmartFluidTankBehaviour(SmartFluidTankBehaviour.OUTPUT, this, 2, 1000, true);
    behaviours.add(inputTank);
    behaviours.add(outputTank);
    fluidCapability = LazyOptional.of(() -> new CombinedTankWrapper(outputTank.getCapability().orElse(null), inputTank.getCapability().orElse(null)));
  }

  public IItemHandlerModifiable getInputInventory() { return inputInventory; }

  public IItemHandlerModifiable getOutputInventory() { return outputInventory; }

  public void acceptOutputs(List<ItemStack> outputItems) {
    for (ItemStack stack : outputItems) {
      for (int slot = 0; slot < outputInventory.getSlots() && !stack.isEmpty(); slot++) {
        stack = outputInventory.insertItem(slot, stack, false);
      }
      if (!stack.isEmpty()) spoutputBuffer.add(stack);
    }
  }

  public float getTotalFluidUnits(float partialTicks) {
    float total = 0;
    for (SmartFluidTankBehaviour tank : new SmartFluidTankBehaviour[]{inputTank, outputTank}) {
      for (SmartFluidTankBehaviour.TankSegment segment : tank.getTanks()) total += segment.getTotalUnits(partialTicks);
    }
    return total;
  }

  public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
    if (capability == ForgeCapabilities.ITEM_HANDLER) return itemCapability.cast();
    if (capability == ForgeCapabilities.FLUID_HANDLER) return fluidCapability.cast();
    return super.getCapability(capability, side);
  }
}

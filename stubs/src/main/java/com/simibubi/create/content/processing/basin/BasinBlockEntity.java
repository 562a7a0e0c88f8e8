// Stand-in for Create 6's BasinBlockEntity.
package com.simibubi.create.content.processing.basin;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.fluid.SmartFluidTankBehaviour;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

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
    // Only the output inventory is built here; Create's constructor also builds the input
    // inventory and item capability, which this stub leaves null.
    outputInventory = new BasinInventory(9, this);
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

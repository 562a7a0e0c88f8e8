// Stand-in for Create 6's SawBlockEntity.
package com.simibubi.create.content.kinetics.saw;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

public class SawBlockEntity extends KineticBlockEntity {
  /**
   * This stub has a single slot, while Create's saw uses a processing inventory that holds output
   * slots beside the input.
   */
  public final ItemStackHandler inventory = new ItemStackHandler(1);

  public SawBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

  public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
    return capability == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> inventory).cast() : super.getCapability(capability, side);
  }
}

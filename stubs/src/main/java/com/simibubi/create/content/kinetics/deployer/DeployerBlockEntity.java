// Stand-in for Create 6's DeployerBlockEntity.
package com.simibubi.create.content.kinetics.deployer;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;

public class DeployerBlockEntity extends KineticBlockEntity {
  private final List<ItemStack> overflowItems = new ArrayList<>();
  protected ItemStack heldItem = ItemStack.EMPTY;
  protected LazyOptional<IItemHandlerModifiable> invHandler;

  public DeployerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

  public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
    // This stub never assigns invHandler before casting it, unlike Create, which builds the
    // handler on first request.
    return capability == ForgeCapabilities.ITEM_HANDLER ? invHandler.cast() : super.getCapability(capability, side);
  }
}

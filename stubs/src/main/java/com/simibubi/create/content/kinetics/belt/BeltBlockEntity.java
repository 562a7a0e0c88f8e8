// Stand-in for Create 6's BeltBlockEntity.
package com.simibubi.create.content.kinetics.belt;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.belt.transport.*;

import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;

public class BeltBlockEntity extends KineticBlockEntity {
  private int index;
  private BlockPos controller;
  private BeltInventory inventory;

  public BeltBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

  public void setController(BlockPos controller) {
    this.controller = controller;
    index = Math.abs(worldPosition.getX() - controller.getX()) + Math.abs(worldPosition.getZ() - controller.getZ());
  }

  public BeltBlockEntity getControllerBE() {
    return controller != null && level.getBlockEntity(controller) instanceof BeltBlockEntity be ? be : null;
  }

  public BeltInventory getInventory() {
    if (!worldPosition.equals(controller)) {
      BeltBlockEntity be = getControllerBE();
      return be == null ? null : be.getInventory();
    }
    if (inventory == null) inventory = new BeltInventory(this);
    return inventory;
  }

  /**
   * The side argument is ignored in this stub; Create uses it to decide whether and where the item
   * enters.
   */
  public ItemStack tryInsertingFromSide(TransportedItemStack transportedStack, Direction side, boolean simulate) {
    BeltBlockEntity controllerBE = getControllerBE();
    BeltInventory inv = getInventory();
    if (controllerBE == null || inv == null || !inv.canInsertAt(index)) return transportedStack.stack;
    if (!simulate) {
      TransportedItemStack placed = new TransportedItemStack(transportedStack.stack.copy());
      placed.beltPosition = index + .5f;
      inv.addItem(placed);
      controllerBE.notifyUpdate();
    }
    return ItemStack.EMPTY;
  }

  public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
    if (capability != ForgeCapabilities.ITEM_HANDLER || getInventory() == null) return super.getCapability(capability, side);
    return LazyOptional.of(() -> new ItemHandlerBeltSegment(getInventory(), index)).cast();
  }
}

// Stand-in for Create 6's ItemHandlerBeltSegment.
package com.simibubi.create.content.kinetics.belt.transport;

import com.simibubi.create.foundation.item.ItemHelper;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.*;

public class ItemHandlerBeltSegment implements IItemHandler {
  private final BeltInventory beltInventory;
  private int offset;

  public ItemHandlerBeltSegment(BeltInventory beltInventory, int offset) {
    this.beltInventory = beltInventory;
    this.offset = offset;
  }

  public int getSlots() { return 1; }

  public ItemStack getStackInSlot(int slot) {
    TransportedItemStack stack = beltInventory.getStackAtOffset(offset);
    return stack == null ? ItemStack.EMPTY : stack.stack;
  }

  public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
    if (!beltInventory.canInsertAt(offset)) return stack;
    ItemStack toInsert = stack.copy();
    ItemStack remainder = ItemHelper.limitCountToMaxStackSize(toInsert, simulate);
    if (!simulate) {
      TransportedItemStack transported = new TransportedItemStack(toInsert);
      transported.beltPosition = offset + .5f;
      beltInventory.addItem(transported);
    }
    return remainder;
  }

  public ItemStack extractItem(int slot, int amount, boolean simulate) {
    TransportedItemStack stack = beltInventory.getStackAtOffset(offset);
    if (stack == null || amount <= 0) return ItemStack.EMPTY;
    int move = Math.min(amount, stack.stack.getCount());
    ItemStack out = ItemHandlerHelper.copyStackWithSize(stack.stack, move);
    // An emptied stack stays on the belt in this stub; Create queues it for removal.
    if (!simulate) stack.stack.shrink(move);
    return out;
  }
}

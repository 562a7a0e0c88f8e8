// Stand-in for Create 6's DeployerItemHandler.
package com.simibubi.create.content.kinetics.deployer;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.*;

public abstract class DeployerItemHandler implements IItemHandlerModifiable {
  private final DeployerBlockEntity be;

  public DeployerItemHandler(DeployerBlockEntity be) { this.be = be; }

  public ItemStack getHeld() { return be.heldItem; }

  public void set(ItemStack stack) {
    be.heldItem = stack;
    be.notifyUpdate();
  }

  /**
   * Fixed at one here; Create adds a slot for each overflow item the deployer holds.
   */
  public int getSlots() { return 1; }

  public ItemStack getStackInSlot(int slot) { return getHeld(); }

  public void setStackInSlot(int slot, ItemStack stack) { set(stack); }

  public ItemStack extractItem(int slot, int amount, boolean simulate) {
    ItemStack held = getHeld();
    int move = Math.min(amount, held.getCount());
    if (move <= 0) return ItemStack.EMPTY;
    if (!simulate) set(ItemHandlerHelper.copyStackWithSize(held, held.getCount() - move));
    return ItemHandlerHelper.copyStackWithSize(held, move);
  }

  public int getSlotLimit(int slot) { return Math.min(getHeld().getMaxStackSize(), 64); }

  public boolean isItemValid(int slot, ItemStack stack) { return true; }
}

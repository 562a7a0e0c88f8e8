// Stand-in for Forge 47's CombinedInvWrapper.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class CombinedInvWrapper implements IItemHandlerModifiable {
  protected final IItemHandlerModifiable[] itemHandler;

  public CombinedInvWrapper(IItemHandlerModifiable... itemHandler) { this.itemHandler = itemHandler; }

  private Object[] locate(int slot) {
    for (IItemHandlerModifiable handler : itemHandler) {
      if (slot < handler.getSlots()) return new Object[]{handler, slot};
      slot -= handler.getSlots();
    }
    // Forge treats a slot outside the combined range as an empty handler, giving EMPTY results and
    // ignoring writes, instead of throwing.
    throw new IndexOutOfBoundsException("slot");
  }

  public int getSlots() {
    int slots = 0;
    for (IItemHandlerModifiable handler : itemHandler) slots += handler.getSlots();
    return slots;
  }

  public ItemStack getStackInSlot(int slot) {
    Object[] at = locate(slot);
    return ((IItemHandlerModifiable) at[0]).getStackInSlot((int) at[1]);
  }

  public void setStackInSlot(int slot, ItemStack stack) {
    Object[] at = locate(slot);
    ((IItemHandlerModifiable) at[0]).setStackInSlot((int) at[1], stack);
  }

  public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
    Object[] at = locate(slot);
    return ((IItemHandlerModifiable) at[0]).insertItem((int) at[1], stack, simulate);
  }

  public ItemStack extractItem(int slot, int amount, boolean simulate) {
    Object[] at = locate(slot);
    return ((IItemHandlerModifiable) at[0]).extractItem((int) at[1], amount, simulate);
  }
}

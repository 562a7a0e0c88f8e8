// Stand-in for Forge 47's ItemStackHandler.
package net.minecraftforge.items;

import java.util.Arrays;

import net.minecraft.nbt.*;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
  protected final ItemStack[] stacks;

  public ItemStackHandler(int size) {
    stacks = new ItemStack[size];
    Arrays.fill(stacks, ItemStack.EMPTY);
  }

  public int getSlots() { return stacks.length; }

  public ItemStack getStackInSlot(int slot) { return stacks[slot]; }

  public void setStackInSlot(int slot, ItemStack stack) {
    stacks[slot] = stack;
    onContentsChanged(slot);
  }

  public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
    if (stack.isEmpty()) return ItemStack.EMPTY;
    if (!isItemValid(slot, stack)) return stack;
    ItemStack existing = stacks[slot];
    int limit = Math.min(getSlotLimit(slot), stack.getMaxStackSize());
    if (!existing.isEmpty()) {
      if (!ItemHandlerHelper.canItemStacksStack(stack, existing)) return stack;
      limit -= existing.getCount();
    }
    if (limit <= 0) return stack;
    boolean reachedLimit = stack.getCount() > limit;
    if (!simulate) {
      if (existing.isEmpty()) stacks[slot] = reachedLimit ? ItemHandlerHelper.copyStackWithSize(stack, limit) : stack;
      else existing.grow(reachedLimit ? limit : stack.getCount());
      onContentsChanged(slot);
    }
    return reachedLimit ? ItemHandlerHelper.copyStackWithSize(stack, stack.getCount() - limit) : ItemStack.EMPTY;
  }

  public ItemStack extractItem(int slot, int amount, boolean simulate) {
    ItemStack existing = stacks[slot];
    if (amount <= 0 || existing.isEmpty()) return ItemStack.EMPTY;
    int toExtract = Math.min(amount, existing.getMaxStackSize());
    if (!simulate) {
      stacks[slot] = existing.getCount() <= toExtract ? ItemStack.EMPTY
          : ItemHandlerHelper.copyStackWithSize(existing, existing.getCount() - toExtract);
      onContentsChanged(slot);
    }
    // Forge hands back the removed stack itself when a slot empties; this always returns a copy.
    return ItemHandlerHelper.copyStackWithSize(existing, Math.min(toExtract, existing.getCount()));
  }

  public int getSlotLimit(int slot) { return 64; }

  public boolean isItemValid(int slot, ItemStack stack) { return true; }

  protected void onContentsChanged(int slot) {
  }

  public CompoundTag serializeNBT() {
    ListTag items = new ListTag();
    for (int i = 0; i < stacks.length; i++) {
      if (stacks[i].isEmpty()) continue;
      CompoundTag tag = new CompoundTag();
      tag.m_128405_("Slot", i);
      items.add(stacks[i].save(tag));
    }
    CompoundTag nbt = new CompoundTag();
    // Forge also writes a "Size" entry; this does not.
    nbt.m_128365_("Items", items);
    return nbt;
  }

  public void deserializeNBT(CompoundTag nbt) {
    // Forge resizes to the saved "Size" and then calls onLoad; neither happens here.
    Arrays.fill(stacks, ItemStack.EMPTY);
    ListTag items = nbt.m_128437_("Items", 10);
    for (int i = 0; i < items.size(); i++) {
      CompoundTag tag = items.m_128728_(i);
      int slot = tag.m_128451_("Slot");
      if (slot >= 0 && slot < stacks.length) stacks[slot] = ItemStack.of(tag);
    }
  }
}

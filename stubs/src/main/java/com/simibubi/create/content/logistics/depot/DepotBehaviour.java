// Stand-in for Create 6's DepotBehaviour.
package com.simibubi.create.content.logistics.depot;

import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.*;

import java.util.function.Supplier;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.*;

public class DepotBehaviour extends BlockEntityBehaviour {
  public static final BehaviourType<DepotBehaviour> TYPE = new BehaviourType<>();

  protected TransportedItemStack heldItem;
  protected Supplier<Integer> maxStackSize = () -> 64;
  protected final LazyOptional<IItemHandler> itemHandler = LazyOptional.of(() -> new IItemHandler() {
    // One slot here; Create's depot handler also exposes its processing output buffer.
    public int getSlots() { return 1; }

    public ItemStack getStackInSlot(int slot) { return getHeldItemStack(); }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return insert(new TransportedItemStack(stack), simulate); }

    public ItemStack extractItem(int slot, int amount, boolean simulate) {
      ItemStack held = getHeldItemStack();
      ItemStack taken = ItemHandlerHelper.copyStackWithSize(held, Math.min(amount, held.getCount()));
      if (!simulate && !taken.isEmpty()) {
        held.shrink(taken.getCount());
        if (held.isEmpty()) removeHeldItem();
        blockEntity.notifyUpdate();
      }
      return taken;
    }
  });

  public DepotBehaviour(SmartBlockEntity be) { super(be); }

  public BehaviourType<?> getType() { return TYPE; }

  public ItemStack getHeldItemStack() { return heldItem == null ? ItemStack.EMPTY : heldItem.stack; }

  public void removeHeldItem() { heldItem = null; }

  public <T> LazyOptional<T> getItemCapability(Capability<T> capability, Direction side) { return itemHandler.cast(); }

  public ItemStack insert(TransportedItemStack incoming, boolean simulate) {
    ItemStack held = getHeldItemStack();
    if (!held.isEmpty() && !ItemHandlerHelper.canItemStacksStack(held, incoming.stack)) return incoming.stack;
    int move = Math.min(maxStackSize.get() - held.getCount(), incoming.stack.getCount());
    if (move <= 0) return incoming.stack;
    if (!simulate) {
      if (held.isEmpty()) heldItem = new TransportedItemStack(ItemHandlerHelper.copyStackWithSize(incoming.stack, move));
      else held.grow(move);
      blockEntity.notifyUpdate();
    }
    return ItemHandlerHelper.copyStackWithSize(incoming.stack, incoming.stack.getCount() - move);
  }
}

// Stand-in for Create 6's DepotBehaviour.
package com.simibubi.create.content.logistics.depot;

import com.simibubi.create.content.kinetics.belt.transport.TransportedItemStack;
import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.*;

import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class DepotBehaviour extends BlockEntityBehaviour {
  public static final BehaviourType<DepotBehaviour> TYPE = new BehaviourType<>();

  protected TransportedItemStack heldItem;
  protected Supplier<Integer> maxStackSize = () -> 64;

  public DepotBehaviour(SmartBlockEntity be) { super(be); }

  public BehaviourType<?> getType() { return TYPE; }

  public ItemStack getHeldItemStack() { return heldItem == null ? ItemStack.EMPTY : heldItem.stack; }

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

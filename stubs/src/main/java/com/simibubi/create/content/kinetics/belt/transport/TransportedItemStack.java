// Stand-in for Create 6's TransportedItemStack.
package com.simibubi.create.content.kinetics.belt.transport;

import net.minecraft.world.item.ItemStack;

public class TransportedItemStack {
  public ItemStack stack;
  public float beltPosition;

  public TransportedItemStack(ItemStack stack) { this.stack = stack; }
}

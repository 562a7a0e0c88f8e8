// Stand-in for Create 6's BeltInventory.
package com.simibubi.create.content.kinetics.belt.transport;

import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;

import java.util.*;

import net.minecraft.core.Direction;

public class BeltInventory {
  private final BeltBlockEntity belt;
  private final List<TransportedItemStack> items = new ArrayList<>();
  private boolean beltMovementPositive;

  public BeltInventory(BeltBlockEntity belt) { this.belt = belt; }

  public void tick() {
    // Items only move by speed / 480 here; Create also stops them at belt ends, other items and
    // processing.
    float movement = belt.getSpeed() / 480f;
    beltMovementPositive = movement > 0;
    for (TransportedItemStack stack : items) stack.beltPosition += movement;
  }

  private boolean isBlocking(int segment, Direction side, float maxDistanceFromCenter, TransportedItemStack stack) {
    return Math.abs(stack.beltPosition - (segment + .5f)) <= maxDistanceFromCenter;
  }

  public boolean canInsertAt(int segment) {
    for (TransportedItemStack stack : items) if (isBlocking(segment, Direction.UP, .5f, stack)) return false;
    return true;
  }

  public TransportedItemStack getStackAtOffset(int offset) {
    for (TransportedItemStack stack : items) {
      if ((int) Math.floor(stack.beltPosition) == offset) return stack;
    }
    return null;
  }

  public void addItem(TransportedItemStack stack) { items.add(stack); }
}

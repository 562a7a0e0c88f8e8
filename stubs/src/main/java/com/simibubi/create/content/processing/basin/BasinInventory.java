// Stand-in for Create 6's BasinInventory.
package com.simibubi.create.content.processing.basin;

import net.minecraftforge.items.ItemStackHandler;

public class BasinInventory extends ItemStackHandler {
  protected final BasinBlockEntity blockEntity;

  public BasinInventory(int slots, BasinBlockEntity be) {
    super(slots);
    this.blockEntity = be;
  }

  protected void onContentsChanged(int slot) { blockEntity.notifyUpdate(); }
}

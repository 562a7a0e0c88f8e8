// Stand-in for Minecraft 1.20.1's player Inventory.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
  private final ItemStack[] items = new ItemStack[36];
  public int selected;

  public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }

  /**
   * 36 here; the game's count of 41 adds armor and offhand slots.
   */
  public int getContainerSize() { return items.length; }

  public ItemStack getItem(int slot) { return items[slot]; }

  public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

  public boolean add(ItemStack stack) {
    int max = stack.getMaxStackSize();
    for (int pass = 0; pass < 2; pass++) {
      for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
        ItemStack slot = items[i];
        // Merges from slot 0 on; the game tries the selected slot first.
        if (pass == 0 && !slot.isEmpty() && ItemStack.isSameItemSameTags(slot, stack)) {
          int move = Math.max(0, Math.min(max - slot.getCount(), stack.getCount()));
          slot.grow(move);
          stack.shrink(move);
        } else if (pass == 1 && slot.isEmpty()) {
          ItemStack put = stack.copy();
          put.setCount(Math.min(max, stack.getCount()));
          items[i] = put;
          stack.shrink(put.getCount());
        }
      }
    }
    return stack.isEmpty();
  }
}

// Stand-in for Forge 47's ItemHandlerHelper.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
  public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
    // Ignores capability data, which Forge also compares.
    return !a.isEmpty() && !b.isEmpty() && ItemStack.isSameItemSameTags(a, b);
  }

  public static ItemStack copyStackWithSize(ItemStack stack, int size) {
    if (size == 0) return ItemStack.EMPTY;
    ItemStack copy = stack.copy();
    copy.setCount(size);
    return copy;
  }
}

// Stand-in for Create 6's ItemHelper.
package com.simibubi.create.foundation.item;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class ItemHelper {
  public static ItemStack limitCountToMaxStackSize(ItemStack stack, boolean simulate) {
    int max = stack.getMaxStackSize();
    if (stack.getCount() <= max) return ItemStack.EMPTY;
    ItemStack remainder = ItemHandlerHelper.copyStackWithSize(stack, stack.getCount() - max);
    if (!simulate) stack.setCount(max);
    return remainder;
  }
}

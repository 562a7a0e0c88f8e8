// Stand-in for Create 6's ProcessingOutput.
package com.simibubi.create.content.processing.recipe;

import java.util.Random;

import net.minecraft.world.item.ItemStack;

public class ProcessingOutput {
  private static final Random RANDOM = new Random();
  private final ItemStack stack;
  private final float chance;

  public ProcessingOutput(ItemStack stack, float chance) {
    this.stack = stack;
    this.chance = chance;
  }

  public ItemStack getStack() { return stack; }

  public float getChance() { return chance; }

  /**
   * One roll covers the whole stack; Create rolls each item.
   */
  public ItemStack rollOutput() { return chance >= 1 || RANDOM.nextFloat() < chance ? stack.copy() : ItemStack.EMPTY; }
}
